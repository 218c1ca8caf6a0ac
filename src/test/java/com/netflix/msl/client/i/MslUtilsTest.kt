/*
 * Checks MslUtils helpers: JSON-to-map conversion, the request array that carries path, method,
 * headers, query and payload, the blank and join string helpers, and channel validation. The obj
 * helper builds a JSONObject from pairs, so nested test input stays short.
 */
package com.netflix.msl.client.i

import com.netflix.msl.io.eventAdded
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.netflix.msl.client.MslUrl

@RunWith(RobolectricTestRunner::class)
class MslUtilsTest {
    private fun obj(vararg entries: Pair<String, Any>) =
        JSONObject().apply { entries.forEach { put(it.first, it.second) } }

    @Test
    fun toMapConvertsNestedValues() {
        // JSONObject.NULL becomes Kotlin null at any depth, arrays become lists and nested objects
        // become maps.
        val list = JSONArray().apply { put(1); put(obj("c" to JSONObject.NULL)) }
        val json = obj("a" to "x", "o" to obj("b" to 2), "l" to list, "n" to JSONObject.NULL)
        val expected = mapOf("a" to "x", "o" to mapOf("b" to 2), "l" to listOf(1, mapOf("c" to null)), "n" to null)
        assertEquals(expected, MslUtils.toMap(json))
        assertEquals(emptyMap<String, Any>(), MslUtils.toMap(JSONObject()))
    }

    @Test
    fun buildRequestJson() {
        // The full case sets every argument, so every key must appear.
        val full = JSONArray(MslUtils.buildRequestJson("/p", "POST", mapOf("h" to "v"), "q", "body"))
        assertEquals(2, full.length())
        // The array always has two elements: an empty object first, then the request.
        assertEquals(0, full.getJSONObject(0).length())
        val request = full.getJSONObject(1)
        assertEquals(setOf("path", "method", "headers", "query", "payload"), request.keys().asSequence().toSet())
        assertEquals("/p", request["path"])
        assertEquals("POST", request["method"])
        assertEquals("v", request.getJSONObject("headers")["h"])
        assertEquals("q", request["query"])
        // The payload sits in an object under one hidden key.
        val payload = request.getJSONObject("payload")
        // The payload is wrapped in an object with one key, and the body string is that key's
        // value.
        assertEquals(1, payload.length())
        assertEquals("body", payload[payload.keys().next()])

        // A blank method drops the method key and a null payload drops payload. Null headers and
        // query still appear, as empty objects.
        val bare = JSONArray(MslUtils.buildRequestJson("/p", " ", null, null, null)).getJSONObject(1)
        assertEquals(setOf("path", "headers", "query"), bare.keys().asSequence().toSet())
        assertEquals(0, bare.getJSONObject("headers").length())
        assertEquals(0, bare.getJSONObject("query").length())
    }

    @Test
    fun isBlankAndJoin() {
        // Null, empty and whitespace-only strings all count as blank; a string with any other
        // character does not.
        listOf(null, "", "  ").forEach { assertTrue(MslUtils.isBlank(it)) }
        assertFalse(MslUtils.isBlank(" a"))
        // join puts ";" between items with none at the end, so one item stands alone and an empty
        // list gives "".
        assertEquals("a;b;c", MslUtils.join(listOf("a", "b", "c")))
        assertEquals("a", MslUtils.join(listOf("a")))
        assertEquals("", MslUtils.join(emptyList()))
    }

    @Test
    fun validateChannelAndEventType() {
        // A null channel and a channel with a null URL fail with different messages. A channel
        // with a URL passes without throwing.
        val noChannel = assertThrows(IllegalStateException::class.java) { MslUtils.validateChannel(null) }
        assertEquals("MSL channel and URL not known! This should NOT happen!", noChannel.message)
        val noUrl = assertThrows(IllegalStateException::class.java) { MslUtils.validateChannel(MslUrl.Channel(null)) }
        assertEquals("MSL URL not known! This should NOT happen!", noUrl.message)
        MslUtils.validateChannel(MslUrl.Channel(MslUrl("https://msl")))
        assertEquals(eventAdded.NetworkError, MslUtils.getEventType())
    }
}
