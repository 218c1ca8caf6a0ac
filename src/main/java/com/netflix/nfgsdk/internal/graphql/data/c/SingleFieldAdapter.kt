package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter of an object that selects the one field [name]: [field] reads and writes its value,
 * [wrap] builds the object and [unwrap] takes the value back. The field must be present unless
 * [field] is nullable.
 */
internal class SingleFieldAdapter<T, F>(
    private val name: String,
    private val field: Adapter<F>,
    private val wrap: (F) -> T,
    private val unwrap: (T) -> F,
) : Adapter<T> {
    private val names = listOf(name)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        var value: F? = null
        while (reader.selectName(names) == 0) value = field.fromJson(reader, customScalarAdapters)
        check(value != null || field is NullableAdapter<*>) { "$name was not found" }
        @Suppress("UNCHECKED_CAST")
        return wrap(value as F)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        writer.name(name)
        field.toJson(writer, customScalarAdapters, unwrap(value))
    }
}
