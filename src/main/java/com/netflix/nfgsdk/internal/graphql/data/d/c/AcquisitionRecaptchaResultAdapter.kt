/*
 * Serializes an AcquisitionRecaptchaResult into a GraphQL JSON object but cannot read one back.
 * toJson hands the value to writeValue, which writes only the fields whose Optional is Present.
 * The error field's name is not a literal: unscramble builds it at runtime from platform-call
 * results and the private key fields. unscramble keeps its loop state in shared fields of
 * com.d.e.ParseError, so it runs under a lock on com.d.e.ParseError.ParseError.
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
     * Added to the a3 argument to turn it into an index into byteKey or shortKey.
     */
    private val indexBias: Int = -482006716
    /**
     * Key table read by unscramble, which uses byteKey whenever it is non-null and shortKey
     * otherwise.
     */
    private val byteKey: ByteArray? = byteArrayOf(3, -3, 0, 13, 0)
    private val shortKey: ShortArray? = null
    /**
     * Added to a4 to give the code of the first character.
     */
    private val charBase: Int = -341003879
    /**
     * Added to a1 to give the output length, and to a table entry when the length is read from the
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
            val a1 = -39 - ExpandableListView.getPackedPositionChild(0L)
            val a2 = KeyEvent.getMaxKeyCode().shr(16).toByte()
            val a3: Int = SystemClock.elapsedRealtimeNanos().sign + 482006715
            val a4: Int = ViewConfiguration.getDoubleTapTimeout().shr(16) + 341003980
            val a5: Short = Color.blue(0).toShort()
            // The built name is interned, so repeated writes share one String instance.
            writer.name(unscramble(a1, a2, a3, a4, a5).intern())
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.error)
        }
        if (value.durationMs is Optional.Present) {
            writer.name("durationMs")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.durationMs)
        }
    }

    // Decodes an obfuscated string from the key table, walking it backwards.
    private fun unscramble(a1: Int, a2: Byte, a3: Int, a4: Int, a5: Short): String {
        // The loop's index, previous character and counter live in shared ParseError fields, so
        // without the lock two concurrent calls would overwrite each other's state.
        synchronized(com.d.e.ParseError.ParseError) {
            val stringBuilder = StringBuilder()
            // f1 is the number of characters to produce. A value of -1 means the length must be
            // read from the key table instead, and f3 remembers that case because it shifts the
            // start index by one.
            var f1 = lengthBias + a1
            var f3 = f1 == -1
            if (f3)
                f1 = if (byteKey != null) {
                    val b2: Byte = (byteKey.get(indexBias + a3) + lengthBias).toByte()
                    b2.toInt()
                } else {
                    val s2: Short = (shortKey!!.get(indexBias + a3) + lengthBias).toShort()
                    s2.toInt()
                }
            // When the length is zero or negative, nothing is appended and an empty string is
            // returned.
            if (f1 > 0) {
                // Start index for the backward walk. For example, with f1 = 3 and f3 false it is
                // a3 + indexBias + 1, and the loop then reads that slot and the one below it.
                com.d.e.ParseError.AuthFailureError = a3 + f1 - 2 + indexBias + (if (f3) 1 else 0)
                com.d.e.ParseError.valueOf = a2
                // The first character comes directly from a4 plus charBase, not from the table.
                com.d.e.ParseError.values = (a4 + charBase).toChar()
                stringBuilder.append(com.d.e.ParseError.values)
                com.d.e.ParseError.NetworkError = com.d.e.ParseError.values
                com.d.e.ParseError.JSONException = 1
                while (com.d.e.ParseError.JSONException < f1) {
                    if (byteKey != null) {
                        // Each later character is the previous character's code plus the table
                        // entry XORed with a2, where the entry is offset by a5 and narrowed to a
                        // byte. The post-decrement moves the index one slot lower each time.
                        val b5: Byte = (byteKey.get(com.d.e.ParseError.AuthFailureError--) + a5).toByte()
                        val b6: Int = com.d.e.ParseError.NetworkError.code
                        com.d.e.ParseError.values = (b6 + (b5.toInt() xor com.d.e.ParseError.valueOf.toInt())).toChar()
                    } else {
                        val s5: Short = (shortKey!!.get(com.d.e.ParseError.AuthFailureError--) + a5).toShort()
                        com.d.e.ParseError.values = (com.d.e.ParseError.NetworkError.code + (s5.toInt() xor com.d.e.ParseError.valueOf.toInt())).toChar()
                    }
                    stringBuilder.append(com.d.e.ParseError.values)
                    com.d.e.ParseError.NetworkError = com.d.e.ParseError.values
                    com.d.e.ParseError.JSONException += 1
                }
            }
            // The result holds exactly f1 characters, because the counter starts at 1 once the
            // first character is appended.
            return stringBuilder.toString()
        }
    }
}
