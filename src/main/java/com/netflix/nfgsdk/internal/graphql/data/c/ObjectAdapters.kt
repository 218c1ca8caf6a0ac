package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** An object's `__typename`; [on] reads, from the start of the same (buffered) object, the inline fragment it selects. */
internal object TypenameAdapter : Adapter<String> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
        var typename: String? = null
        while (reader.selectName(names) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        check(typename != null) { "__typename was not found" }
        return typename
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value)
    }

    /** The branch read by [adapter] when [typename] is the branch's type condition [type], else null. */
    fun <T> on(typename: String, type: String, adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? {
        if (typename != type) return null
        reader.rewind()
        return adapter.fromJson(reader, customScalarAdapters)
    }
}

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
        val typename = TypenameAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        return make(typename, read(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        TypenameAdapter.toJson(writer, customScalarAdapters, typename(value))
        write(writer, customScalarAdapters, fragment(value))
    }
}

/** Adapter of an object of `__typename` and one inline fragment, which [fragment] reads only where the `__typename` is [type]. */
internal class TypeConditionAdapter<T, F : Any>(
    private val type: String,
    private val fragment: Adapter<F>,
    private val make: (String, F?) -> T,
    private val typename: (T) -> String,
    private val field: (T) -> F?,
) : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        val typename = TypenameAdapter.fromJson(reader, customScalarAdapters)
        return make(typename, TypenameAdapter.on(typename, type, fragment, reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        TypenameAdapter.toJson(writer, customScalarAdapters, typename(value))
        field(value)?.let { fragment.toJson(writer, customScalarAdapters, it) }
    }
}

/** Adapter of an object of `__typename` and two inline fragments, each read only where the `__typename` is its type condition. */
internal class InlineFragmentsAdapter<T, A : Any, B : Any>(
    private val typeA: String,
    private val adapterA: Adapter<A>,
    private val typeB: String,
    private val adapterB: Adapter<B>,
    private val make: (String, A?, B?) -> T,
    private val parts: (T) -> Triple<String, A?, B?>,
) : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        val typename = TypenameAdapter.fromJson(reader, customScalarAdapters)
        return make(
            typename,
            TypenameAdapter.on(typename, typeA, adapterA, reader, customScalarAdapters),
            TypenameAdapter.on(typename, typeB, adapterB, reader, customScalarAdapters),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
        val (typename, a, b) = parts(value)
        TypenameAdapter.toJson(writer, customScalarAdapters, typename)
        if (a != null) adapterA.toJson(writer, customScalarAdapters, a)
        if (b != null) adapterB.toJson(writer, customScalarAdapters, b)
    }
}
