/*
 * Converts pagination state between JSON and PageInfo. The state is two required flags, telling
 * whether more pages exist on either side, plus two optional cursor strings. The adapter reads
 * fields from an object the caller has opened and writes them in the order of names, leaving the
 * braces to its caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The `pageInfo` fragment. */
data class PageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
) : Fragment.Data

/** Reads and writes the `pageInfo` fields of the current object. */
object PageInfoAdapter : Adapter<PageInfo> {
    private val names = listOf("hasNextPage", "hasPreviousPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        var endCursor: String? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter maps a JSON null to null, and a cursor that never appears
                // also stays null, so the two cases cannot be told apart afterwards.
                2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both flags must be present because there is no default for them; the first missing one
        // throws here, before the !! run.
        checkFieldNotMissing(hasNextPage, "hasNextPage")
        checkFieldNotMissing(hasPreviousPage, "hasPreviousPage")
        return PageInfo(hasNextPage!!, hasPreviousPage!!, startCursor, endCursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
        // Cursors are always written, so {"hasNextPage":true,"hasPreviousPage":false} reads back
        // with null cursors and is written out with "startCursor":null and "endCursor":null added.
        writer.name("startCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
