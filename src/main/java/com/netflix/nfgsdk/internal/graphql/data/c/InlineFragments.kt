package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader

/** Reads an object's `__typename` and, from the start of the same (buffered) object, the inline fragment it selects. */
internal object InlineFragments {
    private val typenameNames = listOf("__typename")

    fun typename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        var typename: String? = null
        while (reader.selectName(typenameNames) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        check(typename != null) { "__typename was not found" }
        return typename
    }

    /** The branch read by [adapter] when [typename] is the branch's type condition [type], else null. */
    fun <T> on(typename: String, type: String, adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? {
        if (typename != type) return null
        reader.rewind()
        return adapter.fromJson(reader, customScalarAdapters)
    }
}
