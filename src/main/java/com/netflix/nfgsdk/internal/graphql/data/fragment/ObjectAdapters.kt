package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads an object that holds one nullable field. */
internal class NullableFieldAdapter<T, V : Any>(
  private val name: String,
  private val adapter: Adapter<V?>,
  private val make: (V?) -> T,
  private val field: (T) -> V?,
) : Adapter<T> {
  private val fieldNames = listOf(name)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    var value: V? = null
    while (reader.selectName(fieldNames) == 0) value = adapter.fromJson(reader, customScalarAdapters)
    return make(value)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    writer.name(name)
    adapter.toJson(writer, customScalarAdapters, field(value))
  }
}

private val typenameNames = listOf("__typename")

/** Reads an object's `__typename`, leaving the reader at the object's end. */
private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
  var typename: String? = null
  while (reader.selectName(typenameNames) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
  check(typename != null) {
    "__typename was not found"
  }
  return typename
}

/** Reads an object of `__typename` and a named fragment spread, read again from the same object. */
internal class FragmentSpreadAdapter<T, F>(
  private val fragment: Adapter<F>,
  private val make: (String, F) -> T,
  private val typename: (T) -> String,
  private val field: (T) -> F,
) : Adapter<T> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    val typename = readTypename(reader, customScalarAdapters)
    reader.rewind()
    return make(typename, fragment.fromJson(reader, customScalarAdapters))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, typename(value))
    fragment.toJson(writer, customScalarAdapters, field(value))
  }
}

/** Reads an object of `__typename` and two inline fragments; the one whose type condition matches is read again from the same object. */
internal class InlineFragmentsAdapter<T, A : Any, B : Any>(
  private val typeA: String,
  private val adapterA: Adapter<A>,
  private val typeB: String,
  private val adapterB: Adapter<B>,
  private val make: (String, A?, B?) -> T,
  private val parts: (T) -> Triple<String, A?, B?>,
) : Adapter<T> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
    val typename = readTypename(reader, customScalarAdapters)
    var a: A? = null
    var b: B? = null
    if (typename == typeA) {
      reader.rewind()
      a = adapterA.fromJson(reader, customScalarAdapters)
    }
    if (typename == typeB) {
      reader.rewind()
      b = adapterB.fromJson(reader, customScalarAdapters)
    }
    return make(typename, a, b)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
    val (typename, a, b) = parts(value)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, typename)
    if (a != null) adapterA.toJson(writer, customScalarAdapters, a)
    if (b != null) adapterB.toJson(writer, customScalarAdapters, b)
  }
}
