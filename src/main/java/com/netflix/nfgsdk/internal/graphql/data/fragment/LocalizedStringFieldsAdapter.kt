/*
 * Converts the __typename and the optional value of a localized string between JSON and
 * LocalizedStringFields, inside an object the caller has already opened. It has the shape of an
 * Adapter without implementing that interface, so callers use its two functions directly rather
 * than passing it as an Adapter value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes the localizedStringFields fragment ([LocalizedStringFields]) inside the object that spreads it. */
object LocalizedStringFieldsAdapter {
    private val names = listOf("__typename", "value")

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedStringFields {
        var typename: String? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is required, and a missing one fails with IllegalStateException; a
        // missing value and a JSON null value both give null.
        check(typename != null) { "__typename was not found" }
        return LocalizedStringFields(typename, value)
    }

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedStringFields) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
