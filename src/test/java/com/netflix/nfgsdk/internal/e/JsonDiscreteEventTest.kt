/*
 * Checks how JsonDiscreteEvent turns a type name and a JSON string into one object. Fields of good
 * JSON are copied next to a contextTypes array holding the type. Bad JSON instead yields an
 * ExceptionOccurred event carrying one error message.
 */
package com.netflix.nfgsdk.internal.e

import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonDiscreteEventTest {
    @Test
    fun goodJsonOnTopOfBase() {
        val json = JsonDiscreteEvent("Foo", """{"s":"x","n":2,"o":{"a":1},"l":[1]}""").toJSONObject()
        assertEquals("""["Foo"]""", json.getJSONArray("contextTypes").toString())
        assertEquals("x", json["s"])
        assertEquals(2, json["n"])
        assertEquals(1, json.getJSONObject("o")["a"])
        assertEquals("[1]", json.getJSONArray("l").toString())
    }

    @Test
    fun badJsonBecomesError() {
        // The parser's own message is captured so the expected text follows whatever org.json
        // reports.
        val parserMessage = assertThrows(JSONException::class.java) { JSONObject("{bad") }.message
        val json = JsonDiscreteEvent("Foo", "{bad").toJSONObject()
        assertEquals("""["ExceptionOccurred"]""", json.getJSONArray("contextTypes").toString())
        // The error sits under one hidden key.
        val errors = json.keys().asSequence().filter { it != "contextTypes" }.map { json[it] }.toList()
        assertEquals(listOf("Error parsing event json for type Foo. $parserMessage"), errors)
    }
}
