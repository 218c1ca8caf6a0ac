/*
 * Checks the SSO login mutation. Its variables must come out as written. A success answer with two
 * differing profiles must parse through the nested fragments and write back to the JSON that was
 * read. A failure answer must parse with its cause and localized text. The op is built once with
 * token "tok", the UNKNOWN__ avatar dimension and a null locale.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.d.SSOLoginFailureCause
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NgpSSOLoginMutationTest {
    private val op = NgpSSOLoginMutation("tok", ProfileAvatarDimension.UNKNOWN__, null)

    @Test
    fun composesVariablesAndParsesSuccessAndFailure() {
        val request = MapJsonWriter().also { op.composeJsonRequest(it) }.root() as Map<*, *>
        // The enum is written by its name, and the null locale is kept as a key with a null value.
        assertEquals(mapOf("ssoToken" to "tok", "avatarDimension" to "UNKNOWN__", "locale" to null), request["variables"])

        // The two profiles cover both publicIdentityConfiguration types and the null cases of the
        // optional fields.
        val success = """{"data":{"ngpSSOLogin":{"__typename":"NGPSSOLoginSuccess","account":{"__typename":"Account","ownerGuid":"o","profiles":[
            {"__typename":"Profile","guid":"p1","userId":"u1","name":"A","isAccountOwner":true,"isKids":false,"isPinLocked":false,"primaryLanguage":"en",
             "avatar":{"url":"a.png"},"publicIdentity":{"handle":{"fullHandle":"a#1"}},"publicIdentityConfiguration":{"__typename":"UPIConfiguration",
             "handleConfiguration":{"__typename":"UPIHandleConfiguration","handleMinLength":3,"handleMaxLength":16,"handlePattern":"[a-z]+","isHandleRequired":true}}},
            {"__typename":"Profile","guid":"p2","userId":null,"name":"B","isAccountOwner":false,"isKids":true,"isPinLocked":true,"primaryLanguage":null,
             "avatar":null,"publicIdentity":null,"publicIdentityConfiguration":{"__typename":"FeatureUnavailable","reason":"r"}}]}}}}"""
        val data = op.parseJsonResponse(success).dataAssertNoErrors
        val profiles = data.ngpSSOLogin!!.onNGPSSOLoginSuccess!!.account.accountFields.profiles
        // The first profile's configuration is UPIConfiguration, so its handle configuration and
        // handle limits can be reached.
        val upi = profiles[0].profileFields.publicIdentityConfiguration!!.onUPIConfiguration!!.handleConfiguration!!
        assertEquals(3, upi.onUPIHandleConfiguration!!.handleMinLength)
        assertEquals("r", profiles[1].profileFields.publicIdentityConfiguration!!.onFeatureUnavailable!!.reason)
        // Success leaves the failure slot null.
        assertNull(data.ngpSSOLogin.onNGPSSOLoginFailure)
        // Writing the data back gives the response that was read.
        assertEquals(AnyAdapter.fromJson(Buffer().writeUtf8(success).jsonReader(), CustomScalarAdapters.Empty), MapJsonWriter().also { op.composeJsonResponse(it, data) }.root())

        val failure = op.parseJsonResponse(
            """{"data":{"ngpSSOLogin":{"__typename":"NGPSSOLoginFailure","cause":"EXPIRED","localizedString":{"value":"v"}}}}"""
        ).dataAssertNoErrors.ngpSSOLogin!!
        // A cause string the enum does not list, here EXPIRED, reads as UNKNOWN__ instead of
        // failing.
        assertEquals(SSOLoginFailureCause.UNKNOWN__, failure.onNGPSSOLoginFailure!!.cause)
        assertEquals("v", failure.onNGPSSOLoginFailure.localizedString!!.value)
        assertNull(failure.onNGPSSOLoginSuccess)
    }
}
