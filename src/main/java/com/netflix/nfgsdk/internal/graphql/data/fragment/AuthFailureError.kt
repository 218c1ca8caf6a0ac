package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.d.e.`Request$ResourceLocationType`

class AuthFailureError {

  object AlertFieldsAdapter : Adapter<AlertFields> {
    private val encodedChars: CharArray = charArrayOf()

    private val fieldNames = listOf(
      "title",
      decodeString(intArrayOf(), true, "").intern(),
      "errorCode",
      "dismissAction",
      "secondaryAction"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields =
      readAlertFields(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
      writeAlertFields(writer, customScalarAdapters, value)
    }

    fun readAlertFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
      var parseError: AlertFields.ParseError? = null
      var authFailureError: AlertFields.AuthFailureError? = null
      var errorCode: String? = null
      var dismissAction: AlertFields.JSONException? = null
      var secondaryAction: AlertFields.NetworkError? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> parseError = ParseErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> authFailureError = AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> dismissAction = JSONExceptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = NetworkErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields(parseError, authFailureError, errorCode, dismissAction, secondaryAction)
    }

    fun writeAlertFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
      writer.name("title")
      ParseErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.valueOf())
      writer.name(decodeString(intArrayOf(), true, "").intern())
      AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("dismissAction")
      JSONExceptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.values())
      writer.name("secondaryAction")
      NetworkErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }

    /**
     * Decodes an obfuscated string literal from [encodedChars].
     * The shared index counter of Request$ResourceLocationType is guarded by its lock object.
     */
    private fun decodeString(key: IntArray, reverse: Boolean, mask: String?): String {
      val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
      synchronized(`Request$ResourceLocationType`.AuthFailureError) {
        val offset = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        var chars = CharArray(length)
        System.arraycopy(encodedChars, offset, chars, 0, length)
        if (maskBytes != null) {
          val unmasked = CharArray(length)
          `Request$ResourceLocationType`.NetworkError = 0
          var previous = '\u0000'
          while (`Request$ResourceLocationType`.NetworkError < length) {
            val index = `Request$ResourceLocationType`.NetworkError
            if (maskBytes[index] == 1.toByte()) {
              unmasked[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
            } else {
              unmasked[index] = ((chars[index].code shl 1) - previous.code).toChar()
            }
            previous = unmasked[index]
            `Request$ResourceLocationType`.NetworkError++
          }
          chars = unmasked
        }
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val rest = length - rotation
          System.arraycopy(copy, 0, chars, rest, rotation)
          System.arraycopy(copy, rotation, chars, 0, rest)
        }
        if (reverse) {
          val reversed = CharArray(length)
          `Request$ResourceLocationType`.NetworkError = 0
          while (`Request$ResourceLocationType`.NetworkError < length) {
            val index = `Request$ResourceLocationType`.NetworkError
            reversed[index] = chars[length - index - 1]
            `Request$ResourceLocationType`.NetworkError++
          }
          chars = reversed
        }
        if (shift > 0) {
          `Request$ResourceLocationType`.NetworkError = 0
          while (`Request$ResourceLocationType`.NetworkError < length) {
            val index = `Request$ResourceLocationType`.NetworkError
            chars[index] = (chars[index].code - key[2]).toChar()
            `Request$ResourceLocationType`.NetworkError++
          }
        }
        return String(chars)
      }
    }
  }

  object ParseErrorAdapter : Adapter<AlertFields.ParseError> {
    private val typenameNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.ParseError =
      readParseError(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.ParseError) {
      writeParseError(writer, customScalarAdapters, value)
    }

    fun readParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.ParseError {
      var typename: String? = null
      while (true) {
        when(reader.selectName(typenameNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      val send_values = send.values.valueOf.NetworkError(reader, customScalarAdapters)
      return AlertFields.ParseError(typename, send_values)
    }

    fun writeParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      send.values.valueOf.values(writer, customScalarAdapters, value.JSONException())
    }
  }

  object AuthFailureErrorAdapter : Adapter<AlertFields.AuthFailureError> {
    private val typenameNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.AuthFailureError =
      readAuthFailureError(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.AuthFailureError) {
      writeAuthFailureError(writer, customScalarAdapters, value)
    }

    fun readAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.AuthFailureError {
      var typename: String? = null
      while (true) {
        when(reader.selectName(typenameNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      val send_values = send.values.valueOf.NetworkError(reader, customScalarAdapters)
      return AlertFields.AuthFailureError(typename, send_values)
    }

    fun writeAuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.AuthFailureError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      send.values.valueOf.values(writer, customScalarAdapters, value.values())
    }
  }

  object JSONExceptionAdapter : Adapter<AlertFields.JSONException> {
    private val labelNames = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.JSONException =
      readJSONException(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.JSONException) {
      writeJSONException(writer, customScalarAdapters, value)
    }

    fun readJSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.JSONException {
      var label: AlertFields.values? = null
      while (true) {
        when(reader.selectName(labelNames)) {
          0 -> label = ValuesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.JSONException(label)
    }

    fun writeJSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.JSONException) {
      writer.name("label")
      ValuesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.valueOf())
    }
  }

  object ValuesAdapter : Adapter<AlertFields.values> {
    private val typenameNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.values =
      readValues(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.values) {
      writeValues(writer, customScalarAdapters, value)
    }

    fun readValues(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.values {
      var typename: String? = null
      while (true) {
        when(reader.selectName(typenameNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      val send_values = send.values.valueOf.NetworkError(reader, customScalarAdapters)
      return AlertFields.values(typename, send_values)
    }

    fun writeValues(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.values) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.values())
      send.values.valueOf.values(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object NetworkErrorAdapter : Adapter<AlertFields.NetworkError> {
    private val labelNames = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.NetworkError =
      readNetworkError(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.NetworkError) {
      writeNetworkError(writer, customScalarAdapters, value)
    }

    fun readNetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.NetworkError {
      var label: AlertFields.valueOf? = null
      while (true) {
        when(reader.selectName(labelNames)) {
          0 -> label = ValueOfAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.NetworkError(label)
    }

    fun writeNetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.NetworkError) {
      writer.name("label")
      ValueOfAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  object ValueOfAdapter : Adapter<AlertFields.valueOf> {
    private val typenameNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.valueOf =
      readValueOf(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.valueOf) {
      writeValueOf(writer, customScalarAdapters, value)
    }

    fun readValueOf(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.valueOf {
      var typename: String? = null
      while (true) {
        when(reader.selectName(typenameNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      val send_values = send.values.valueOf.NetworkError(reader, customScalarAdapters)
      return AlertFields.valueOf(typename, send_values)
    }

    fun writeValueOf(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.valueOf) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      send.values.valueOf.values(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
