package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of an object that selects `__typename` and spreads a named fragment: [read] reads the
 * fragment's fields again from the start of the same (buffered) object and [write] writes them;
 * [make] builds the object, [typename] and [fragment] take its parts back.
 */
internal class NamedFragmentAdapter<T, F>(
    private val read: (JsonReader, CustomScalarAdapters) -> F,
    private val write: (JsonWriter, CustomScalarAdapters, F) -> Unit,
    private val make: (String, F) -> T,
    private val typename: (T) -> String,
    private val fragment: (T) -> F,
) : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        val typename = InlineFragments.typename(reader, customScalarAdapters)
        reader.rewind()
        return make(typename, read(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, typename(value))
        write(writer, customScalarAdapters, fragment(value))
    }
}
