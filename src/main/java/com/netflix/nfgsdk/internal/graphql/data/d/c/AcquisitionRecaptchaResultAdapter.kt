/*
 * Serializes an AcquisitionRecaptchaResult into a GraphQL JSON object but cannot read one back.
 * toJson hands the value to writeValue, which writes only the fields whose Optional is Present.
 * The error field's name is not a literal: unscramble builds it at runtime from platform-call
 * results and the private key fields. unscramble keeps its loop state in shared fields of
 * com.d.e.DeltaDecoderState, so it runs under a lock on com.d.e.DeltaDecoderState.LOCK.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.d.AcquisitionRecaptchaResult
import kotlin.math.sign

object AcquisitionRecaptchaResultAdapter : Adapter<AcquisitionRecaptchaResult> {
    /**
     * Added to the offset argument to turn it into an index into byteKey or shortKey.
     */
    private val indexBias: Int = -482006716
    /**
     * Key table read by unscramble, which uses byteKey whenever it is non-null and shortKey
     * otherwise.
     */
    private val byteKey: ByteArray? = byteArrayOf(3, -3, 0, 13, 0)
    private val shortKey: ShortArray? = null
    /**
     * Added to firstChar to give the code of the first character.
     */
    private val charBase: Int = -341003879
    /**
     * Added to lengthDelta to give the output length, and to a table entry when the length is read from the
     * table instead.
     */
    private val lengthBias: Int = 43

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult {
        // Only writing is supported, so any attempt to parse this type from a response throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AcquisitionRecaptchaResult
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AcquisitionRecaptchaResult
    ) {
        // An Absent field is left out of the object entirely, while Present(null) writes the name
        // followed by a JSON null.
        if (value.token is Optional.Present) {
            writer.name("token")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.token)
        }
        if (value.error is Optional.Present) {
            // These five values come from platform calls and are passed straight to unscramble as
            // its arguments.
            val lengthDelta = -39 - ExpandableListView.getPackedPositionChild(0L)
            val mask = KeyEvent.getMaxKeyCode().shr(16).toByte()
            val offset: Int = SystemClock.elapsedRealtimeNanos().sign + 482006715
            val firstChar: Int = ViewConfiguration.getDoubleTapTimeout().shr(16) + 341003980
            val shift: Short = Color.blue(0).toShort()
            // The built name is interned, so repeated writes share one String instance.
            writer.name(unscramble(lengthDelta, mask, offset, firstChar, shift).intern())
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.error)
        }
        if (value.durationMs is Optional.Present) {
            writer.name("durationMs")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.durationMs)
        }
    }

    // Decodes an obfuscated string from the key table, walking it backwards.
    private fun unscramble(lengthDelta: Int, mask: Byte, offset: Int, firstChar: Int, shift: Short): String {
        // The loop's index, previous character and counter live in shared DeltaDecoderState fields,
        // so without the lock two concurrent calls would overwrite each other's state.
        synchronized(com.d.e.DeltaDecoderState.LOCK) {
            val stringBuilder = StringBuilder()
            // length is the number of characters to produce. A value of -1 means the length must
            // be read from the key table instead, and lengthFromTable remembers that case because
            // it shifts the start index by one.
            var length = lengthBias + lengthDelta
            var lengthFromTable = length == -1
            if (lengthFromTable)
                length = if (byteKey != null) {
                    val tableLength: Byte = (byteKey.get(indexBias + offset) + lengthBias).toByte()
                    tableLength.toInt()
                } else {
                    val tableLength: Short = (shortKey!!.get(indexBias + offset) + lengthBias).toShort()
                    tableLength.toInt()
                }
            // When the length is zero or negative, nothing is appended and an empty string is
            // returned.
            if (length > 0) {
                // Start index for the backward walk. For example, with length = 3 and
                // lengthFromTable false it is offset + indexBias + 1, and the loop then reads that
                // slot and the one below it.
                com.d.e.DeltaDecoderState.position = offset + length - 2 + indexBias + (if (lengthFromTable) 1 else 0)
                com.d.e.DeltaDecoderState.mask = mask
                // The first character comes directly from firstChar plus charBase, not from the table.
                com.d.e.DeltaDecoderState.current = (firstChar + charBase).toChar()
                stringBuilder.append(com.d.e.DeltaDecoderState.current)
                com.d.e.DeltaDecoderState.previous = com.d.e.DeltaDecoderState.current
                com.d.e.DeltaDecoderState.count = 1
                while (com.d.e.DeltaDecoderState.count < length) {
                    if (byteKey != null) {
                        // Each later character is the previous character's code plus the table
                        // entry XORed with mask, where the entry is offset by shift and narrowed to a
                        // byte. The post-decrement moves the index one slot lower each time.
                        val entry: Byte = (byteKey.get(com.d.e.DeltaDecoderState.position--) + shift).toByte()
                        val previousCode: Int = com.d.e.DeltaDecoderState.previous.code
                        com.d.e.DeltaDecoderState.current = (previousCode + (entry.toInt() xor com.d.e.DeltaDecoderState.mask.toInt())).toChar()
                    } else {
                        val entry: Short = (shortKey!!.get(com.d.e.DeltaDecoderState.position--) + shift).toShort()
                        com.d.e.DeltaDecoderState.current = (com.d.e.DeltaDecoderState.previous.code + (entry.toInt() xor com.d.e.DeltaDecoderState.mask.toInt())).toChar()
                    }
                    stringBuilder.append(com.d.e.DeltaDecoderState.current)
                    com.d.e.DeltaDecoderState.previous = com.d.e.DeltaDecoderState.current
                    com.d.e.DeltaDecoderState.count += 1
                }
            }
            // The result holds exactly length characters, because the counter starts at 1 once the
            // first character is appended.
            return stringBuilder.toString()
        }
    }
}
