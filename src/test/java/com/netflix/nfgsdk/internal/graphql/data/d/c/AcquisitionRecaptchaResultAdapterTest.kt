/*
 * Tests the adapter that turns an AcquisitionRecaptchaResult into JSON. Only fields wrapped in
 * Optional.Present are written, Present(null) becomes an explicit null, and reading JSON back is
 * refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.AcquisitionRecaptchaResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AcquisitionRecaptchaResultAdapterTest {

    /**
     * toJson writes fields into an object the caller has opened, so the helper opens and closes
     * one around it before taking the map.
     */
    private fun write(value: AcquisitionRecaptchaResult): Map<*, *> {
        val writer = MapJsonWriter()
        writer.beginObject()
        AcquisitionRecaptchaResultAdapter.toJson(writer, CustomScalarAdapters.Empty, value)
        writer.endObject()
        return writer.root() as Map<*, *>
    }

    @Test
    fun writesPresentFieldsOnly() {
        val all = write(AcquisitionRecaptchaResult(Optional.Present("tok"), Optional.Present("failed"), Optional.Present(1200)))
        assertEquals(3, all.size)
        assertEquals("tok", all["token"])
        assertEquals(1200, all["durationMs"])
        // The error's name is hidden: it is the one key left, and carries the error value.
        assertEquals(listOf("failed"), all.filterKeys { it != "token" && it != "durationMs" }.values.toList())

        // Fields left at their defaults get no key at all, so one Present field yields a one-entry
        // map.
        assertEquals(mapOf("token" to "tok"), write(AcquisitionRecaptchaResult(token = Optional.Present("tok"))))
        val nulls = write(AcquisitionRecaptchaResult(token = Optional.Present(null), durationMs = Optional.Present(null)))
        assertEquals(mapOf("token" to null, "durationMs" to null), nulls)
        assertEquals(emptyMap<String, Any?>(), write(AcquisitionRecaptchaResult()))
    }

    @Test
    fun refusesToRead() {
        // The input is well formed, so the IllegalStateException comes from the adapter refusing
        // to read, not from bad JSON.
        val reader = MapJsonReader(mapOf("token" to "tok"))
        assertThrows(IllegalStateException::class.java) {
            AcquisitionRecaptchaResultAdapter.fromJson(reader, CustomScalarAdapters.Empty)
        }
    }
}
