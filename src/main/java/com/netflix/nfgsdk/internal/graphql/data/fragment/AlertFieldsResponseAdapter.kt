/*
 * Reads and writes the alertFields fragment through one adapter object per nested type.
 * AlertFieldsAdapter matches the top-level names against a list and hands each value to a child
 * adapter. TitleAdapter, MessageAdapter and the two label adapters read __typename, rewind the
 * buffered object, and pass it whole to LocalizedStringFieldsAdapter. The two action adapters read
 * only an optional label. One entry of the name list, and the matching name used when writing, is
 * built at runtime by decodeString from the encodedChars array under a shared lock.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.d.e.CharArrayDecoderState

/**
 * Holds no state; it only groups the adapter objects below.
 */
class AlertFieldsResponseAdapter {

  object AlertFieldsAdapter : Adapter<AlertFields> {
    /**
     * Must stay declared above fieldNames: object properties initialize in order, and building
     * fieldNames calls decodeString, which copies from this array.
     */
    private val encodedChars: CharArray = charArrayOf()

    /**
     * Positions matter: selectName returns an index into this list, and readAlertFields maps index
     * 1, the decoded entry, to message. writeAlertFields decodes the same name again before
     * message, so the two decodeString calls must stay identical.
     */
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
      var title: AlertFields.Title? = null
      var message: AlertFields.Message? = null
      var errorCode: String? = null
      var dismissAction: AlertFields.DismissAction? = null
      var secondaryAction: AlertFields.SecondaryAction? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop
      // ends as soon as selectName returns anything other than 0 to 4.
      while (true) {
        when (reader.selectName(fieldNames)) {
          // Title and message use obj(true) because their adapters rewind the object after reading
          // __typename. The two actions use obj(false) because their adapters read straight
          // through.
          0 -> title = TitleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> message = MessageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> dismissAction = DismissActionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          4 -> secondaryAction = SecondaryActionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nothing is required: a key that never appeared stays null, so an empty object gives an
      // AlertFields with all five fields null.
      return AlertFields(title, message, errorCode, dismissAction, secondaryAction)
    }

    /**
     * Always writes all five names in a fixed order into an object the caller has opened, using
     * JSON null for absent values.
     */
    fun writeAlertFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
      writer.name("title")
      TitleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title())
      // Decodes the name on every call and takes the shared lock each time. It must equal
      // fieldNames entry 1, or a written alert would not read back its message.
      writer.name(decodeString(intArrayOf(), true, "").intern())
      MessageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message())
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode())
      writer.name("dismissAction")
      DismissActionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.dismissAction())
      writer.name("secondaryAction")
      SecondaryActionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.secondaryAction())
    }

    /**
     * Decodes an obfuscated string literal from [encodedChars].
     * The shared index counter of CharArrayDecoderState is guarded by its lock object.
     */
    private fun decodeString(key: IntArray, reverse: Boolean, mask: String?): String {
      // The mask string is turned into bytes outside the lock, because that step touches no shared
      // state. A null mask skips the unmasking step.
      val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
      synchronized(CharArrayDecoderState.LOCK) {
        // key must hold at least four values: offset and length select the slice of encodedChars,
        // followed by the shift and rotation amounts. A slice that runs past the array's end makes
        // arraycopy throw IndexOutOfBoundsException.
        val offset = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        var chars = CharArray(length)
        System.arraycopy(encodedChars, offset, chars, 0, length)
        if (maskBytes != null) {
          val unmasked = CharArray(length)
          CharArrayDecoderState.index = 0
          var previous = '\u0000'
          while (CharArrayDecoderState.index < length) {
            val index = CharArrayDecoderState.index
            if (maskBytes[index] == 1.toByte()) {
              // The mask needs one byte per char. Each char becomes twice its stored code, plus
              // one where the mask byte is 1, minus the previous decoded char, so this step must
              // run front to back. For example, stored codes 50 and 60 with mask bytes 1 and 0
              // give 2*50+1-0 = 101, then 2*60-101 = 19.
              unmasked[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
            } else {
              unmasked[index] = ((chars[index].code shl 1) - previous.code).toChar()
            }
            previous = unmasked[index]
            CharArrayDecoderState.index++
          }
          chars = unmasked
        }
        // Rotates left by rotation places, which must not exceed length. For example, with abcde
        // and rotation 2, rest is 3, the first two chars move to the end, and the result is cdeab.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val rest = length - rotation
          System.arraycopy(copy, 0, chars, rest, rotation)
          System.arraycopy(copy, rotation, chars, 0, rest)
        }
        // Reversing runs after rotating, and swapping the two steps changes the result. For
        // example, abcde rotated by 2 and then reversed is baedc, while reversed and then rotated
        // it is cbaed.
        if (reverse) {
          val reversed = CharArray(length)
          CharArrayDecoderState.index = 0
          while (CharArrayDecoderState.index < length) {
            val index = CharArrayDecoderState.index
            reversed[index] = chars[length - index - 1]
            CharArrayDecoderState.index++
          }
          chars = reversed
        }
        // Subtracts key[2], the same value as shift, from every code, and only when shift is
        // positive. With shift 3, a code of 100 becomes 97.
        if (shift > 0) {
          CharArrayDecoderState.index = 0
          while (CharArrayDecoderState.index < length) {
            val index = CharArrayDecoderState.index
            chars[index] = (chars[index].code - key[2]).toChar()
            CharArrayDecoderState.index++
          }
        }
        return String(chars)
      }
    }
  }

  /**
   * Reads a Title in two passes over the same buffered object: first only __typename, then, after
   * rewind, the whole object for LocalizedStringFieldsAdapter. MessageAdapter and the two label
   * adapters below repeat this shape for their own types.
   */
  object TitleAdapter : Adapter<AlertFields.Title> {
    private val typenameNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title =
      readTitle(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
      writeTitle(writer, customScalarAdapters, value)
    }

    fun readTitle(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Title {
      var typename: String? = null
      while (true) {
        when(reader.selectName(typenameNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, before any fragment
      // field is read.
      check(typename != null) {
        "__typename was not found"
      }
      // rewind moves back to the start of the object. It can do so only because every caller wraps
      // this adapter in obj(true), which buffers the object.
      reader.rewind()
      val localizedStringFields = LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Title(typename, localizedStringFields)
    }

    /**
     * Writes __typename, then the fragment's fields straight into the same object with no key of
     * their own. This is the flat shape readTitle reads back from one object.
     */
    fun writeTitle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Title) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields())
    }
  }

  /**
   * Same two-pass read and flat write as TitleAdapter, applied to the alert's message.
   */
  object MessageAdapter : Adapter<AlertFields.Message> {
    private val typenameNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message =
      readMessage(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
      writeMessage(writer, customScalarAdapters, value)
    }

    fun readMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.Message {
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
      val localizedStringFields = LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.Message(typename, localizedStringFields)
    }

    fun writeMessage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.Message) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields())
    }
  }

  /**
   * Reads the dismiss action straight through without a rewind, which is why callers wrap it in
   * obj(false). Its only field is an optional label.
   */
  object DismissActionAdapter : Adapter<AlertFields.DismissAction> {
    private val labelNames = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction =
      readDismissAction(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
      writeDismissAction(writer, customScalarAdapters, value)
    }

    fun readDismissAction(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissAction {
      var label: AlertFields.DismissActionLabel? = null
      while (true) {
        when(reader.selectName(labelNames)) {
          // The label adapter rewinds, so it is wrapped in obj(true). Both a JSON null and a
          // missing key give a null label.
          0 -> label = DismissActionLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.DismissAction(label)
    }

    fun writeDismissAction(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissAction) {
      writer.name("label")
      DismissActionLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label())
    }
  }

  /**
   * Same two-pass read and flat write as TitleAdapter, applied to the dismiss action's label.
   */
  object DismissActionLabelAdapter : Adapter<AlertFields.DismissActionLabel> {
    private val typenameNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissActionLabel =
      readDismissActionLabel(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissActionLabel) {
      writeDismissActionLabel(writer, customScalarAdapters, value)
    }

    fun readDismissActionLabel(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.DismissActionLabel {
      var typename: String? = null
      while (true) {
        when(reader.selectName(typenameNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A label object that is present must still carry __typename. Only a missing or null label
      // avoids this check.
      check(typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      val localizedStringFields = LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.DismissActionLabel(typename, localizedStringFields)
    }

    fun writeDismissActionLabel(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.DismissActionLabel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields())
    }
  }

  /**
   * Mirrors DismissActionAdapter for the secondary action: one optional label, read straight
   * through without a rewind.
   */
  object SecondaryActionAdapter : Adapter<AlertFields.SecondaryAction> {
    private val labelNames = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction =
      readSecondaryAction(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
      writeSecondaryAction(writer, customScalarAdapters, value)
    }

    fun readSecondaryAction(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryAction {
      var label: AlertFields.SecondaryActionLabel? = null
      while (true) {
        when(reader.selectName(labelNames)) {
          0 -> label = SecondaryActionLabelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlertFields.SecondaryAction(label)
    }

    fun writeSecondaryAction(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryAction) {
      writer.name("label")
      SecondaryActionLabelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label())
    }
  }

  /**
   * Same two-pass read and flat write as TitleAdapter, applied to the secondary action's label.
   */
  object SecondaryActionLabelAdapter : Adapter<AlertFields.SecondaryActionLabel> {
    private val typenameNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryActionLabel =
      readSecondaryActionLabel(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryActionLabel) {
      writeSecondaryActionLabel(writer, customScalarAdapters, value)
    }

    fun readSecondaryActionLabel(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryActionLabel {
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
      val localizedStringFields = LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      return AlertFields.SecondaryActionLabel(typename, localizedStringFields)
    }

    fun writeSecondaryActionLabel(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields.SecondaryActionLabel) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields())
    }
  }
}
