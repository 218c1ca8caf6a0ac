/*
 * Checks RefreshAccountQuery both ways. Composing a request puts the avatar dimension's raw name
 * under variables, and parsing a sample response exposes the account and its one profile through
 * the accountFields and profileFields fragments. A second case drops ownerGuid from the response
 * and expects parsing to throw ApolloException rather than return partial data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RefreshAccountTest {
    private val op = RefreshAccountQuery(ProfileAvatarDimension.UNKNOWN__)

    @Test
    fun composesVariablesAndParsesAccount() {
        // MapJsonWriter builds the request as nested maps, so root() gives the top-level object
        // whose variables entry is compared below.
        val request = MapJsonWriter().also { op.composeJsonRequest(it) }.root() as Map<*, *>
        assertEquals(mapOf("avatarDimension" to "UNKNOWN__"), request["variables"])

        val account = op.parseJsonResponse(
            """{"data":{"account":{"__typename":"Account","ownerGuid":"o","profiles":[{"__typename":"Profile","guid":"p","userId":"u","name":"A",
            "isAccountOwner":true,"isKids":false,"isPinLocked":false,"primaryLanguage":"en","avatar":{"url":"a.png"},"publicIdentity":null,"publicIdentityConfiguration":null}]}}}"""
        ).dataAssertNoErrors.account!!
        assertEquals("Account", account.__typename)
        assertEquals("o", account.accountFields.ownerGuid)
        assertEquals("a.png", account.accountFields.profiles.single().profileFields.avatar!!.url)
    }

    @Test
    fun missingNonNullFieldFails() {
        assertThrows(ApolloException::class.java) {
            op.parseJsonResponse("""{"data":{"account":{"__typename":"Account","profiles":[]}}}""")
        }
    }
}
