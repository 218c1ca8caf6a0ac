/*
 * Tests the host side of a profile switch request: the JSON body it builds, the GraphQL field it
 * selects, and how each parsed answer becomes one callback call. JUnit builds a fresh instance for
 * each test, so each test gets its own request for guid "guid-1" with pin "1234". That request's
 * callback appends every call to a list. The answer helper wraps a switch payload in a data
 * envelope, parses it and passes the result to onResponse. The tests then read the single recorded
 * call, and the failure test also reads Robolectric's log under the tag "Logger".
 */
package com.netflix.mediaclient.service.user.e

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.variables
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSwitchMutationSelections
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ProfileSwitchRequestTest {

    /**
     * The callback fills this list in call order. Tests read it with single(), so each answer must
     * cause exactly one callback.
     */
    private val calls = mutableListOf<Triple<Status, ProfileSwitchRequest.ProfileInfo?, String?>>()

    private val request = ProfileSwitchRequest("guid-1", "1234", object : ProfileSwitchRequest.ResponseCallback {
        override fun onProfileSwitchRequestDone(status: Status, profileInfo: ProfileSwitchRequest.ProfileInfo?, extra: String?) {
            calls += Triple(status, profileInfo, extra)
        }
    })

    /**
     * The given ngpProfileSwitch object is wrapped as {"data":{"ngpProfileSwitch":...}} so parse
     * sees a whole GraphQL response. Its result goes straight to onResponse, which fires the
     * callback.
     */
    private fun answer(profileSwitch: String) =
        request.onResponse(request.parse("""{"data":{"ngpProfileSwitch":$profileSwitch}}"""))

    @Test
    fun bodyCarriesOperationAndVariablesInsideTheRequest() {
        // The body is a JSON array, and the request sits at index 1. Its path is "/graphql", and
        // it has no method key.
        val msl = JSONArray(request.body).getJSONObject(1)
        assertEquals("/graphql", msl.getString("path"))
        assertFalse(msl.has("method"))
        val payload = msl.getJSONObject("payload")
        assertEquals(1, payload.length())
        // The payload object has one key whose name the test does not depend on. That key's string
        // value is itself JSON holding the operation name and variables.
        val body = JSONObject(payload.getString(payload.keys().next()))
        assertEquals("ProfileSwitch", body.getString("operationName"))
        val variables = body.getJSONObject("variables")
        // There are exactly two variables. The guid is sent under the variable name profileGuid.
        assertEquals(2, variables.length())
        assertEquals("guid-1", variables.getString("profileGuid"))
        assertEquals("1234", variables.getString("profileAccessPin"))
    }

    @Test
    fun selectionsSwitchToTheRequestedProfile() {
        // The root selections hold the switch field, its arguments bound to the operation's variables.
        val field = ProfileSwitchMutationSelections.root().single() as CompiledField
        assertEquals("ngpProfileSwitch", field.name)
        // The field argument is named targetProfileGuid, while the variable from the body is named
        // profileGuid. Both arguments come from the operation's variables, listed here pin first.
        assertEquals("ngpProfileSwitch({\"profileAccessPin\":\"1234\",\"targetProfileGuid\":\"guid-1\"})",
            field.nameWithArguments(ProfileSwitchMutation("guid-1", "1234").variables(CustomScalarAdapters.Empty)))
    }

    @Test
    fun successCallsBackWithOkAndProfileInfo() {
        // A success answer carries the access token, the profile's id and logging id, and the
        // authenticated user's id.
        answer("""{"__typename":"NGPProfileSwitchSuccess","accessToken":{"token":"tok"},""" +
            """"ngpProfile":{"id":"guid-1","loggingId":"log-1"},"ngpAuthenticatedUser":{"id":"user-1"}}""")
        val (status, info, extra) = calls.single()
        // assertSame requires the shared SimpleStatus.OK instance, not just an equal status.
        assertSame(SimpleStatus.OK, status)
        // ProfileInfo holds, in order, the profile id, logging id, access token and user id taken
        // from the answer.
        assertEquals(ProfileSwitchRequest.ProfileInfo("guid-1", "log-1", "tok", "user-1"), info)
        assertNull(extra)
    }

    @Test
    fun failureLogsTheErrorAndCallsBackWithItsMessage() {
        // A failure answer passes its localizedString value to the callback as the extra text,
        // with no profile info.
        answer("""{"__typename":"NGPProfileSwitchFailure","reason":"WRONG_PIN","localizedString":{"value":"Wrong PIN"}}""")
        val (status, info, extra) = calls.single()
        assertTrue(status.isError)
        assertNull(info)
        assertEquals("Wrong PIN", extra)
        // The one log line under "Logger" is JSON. Its errorDetails carry the status code's
        // numeric value as a string, along with the code's name.
        val details = JSONObject(ShadowLog.getLogsForTag("Logger").single().msg).getJSONObject("errorDetails")
        assertEquals(status.statusCode.value.toString(), details.getString("code"))
        assertEquals(status.statusCode.name, details.getString("name"))
    }

    @Test
    fun answerOfAnotherTypeFails() {
        // A __typename that is neither success nor failure still calls back once, with an error
        // status and both other arguments null.
        answer("""{"__typename":"NGPProfileSwitchPending"}""")
        val (status, info, extra) = calls.single()
        assertTrue(status.isError)
        assertNull(info)
        assertNull(extra)
    }

    @Test
    fun unparsableAnswerThrowsVolleyError() {
        // Text that is not JSON makes parse throw VolleyError, not a JSON exception.
        assertThrows(VolleyError::class.java) { request.parse("not json") }
    }
}
