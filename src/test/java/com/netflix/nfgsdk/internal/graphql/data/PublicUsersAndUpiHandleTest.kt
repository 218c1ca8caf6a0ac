/*
 * Checks the public-users and handle-availability queries, each by composing its variables with
 * MapJsonWriter and parsing one answer. In public users, each list element's __typename decides
 * which of its three slots is filled. A found user fills the first slot and a not-found error
 * fills the second; the third stays null in both.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class PublicUsersAndUpiHandleTest {

    @Test
    fun publicUsersWritesIdsAndReadsFoundAndNotFoundUsers() {
        val op = NgpPublicUsersQuery(listOf("u1", "u2"))
        val writer = MapJsonWriter()
        op.composeJsonRequest(writer)
        // The id list is written as a JSON list under userIds, in the given order.
        assertEquals(mapOf("userIds" to listOf("u1", "u2")), (writer.root() as Map<*, *>)["variables"])

        // One answer mixes both element types, so each element is matched on its own __typename.
        val data = op.parseJsonResponse(
            """{"data":{"ngpPublicUsers":[""" +
                """{"__typename":"NGPPublicUser","id":"u1","publicIdentity":{"__typename":"PublicIdentity","handle":{"fullHandle":"ann#1"}}},""" +
                """{"__typename":"NGPPublicUserNotFoundError","userId":"u2","localizedDescription":{"value":"No user"}}]}}""",
        ).dataAssertNoErrors
        val found = NgpPublicUsersQuery.OnNGPPublicUser(
            "u1",
            NgpPublicUsersQuery.PublicIdentity("PublicIdentity", NgpPublicUsersQuery.Handle("ann#1")),
        )
        // The not-found variant keeps its own __typename as its first field, along with the
        // missing user id and a description.
        val notFound = NgpPublicUsersQuery.OnNGPPublicUserNotFoundError(
            "NGPPublicUserNotFoundError",
            "u2",
            NgpPublicUsersQuery.LocalizedDescription("No user"),
        )
        assertEquals(
            NgpPublicUsersQuery.Data(
                listOf(
                    NgpPublicUsersQuery.NgpPublicUser("NGPPublicUser", found, null, null),
                    NgpPublicUsersQuery.NgpPublicUser("NGPPublicUserNotFoundError", null, notFound, null),
                ),
            ),
            data,
        )
    }

    @Test
    fun upiHandleWritesHandleAndReadsAvailableAnswer() {
        val op = UpiHandleAvailabilityQuery("ann@upi")
        val writer = MapJsonWriter()
        op.composeJsonRequest(writer)
        // The handle is written as is under the variable name handle.
        assertEquals(mapOf("handle" to "ann@upi"), (writer.root() as Map<*, *>)["variables"])

        val data = op.parseJsonResponse(
            """{"data":{"upiHandleAvailability":{"__typename":"UPIHandleAvailable",""" +
                """"localizedDescription":{"__typename":"LocalizedString","value":"Available"}}}}""",
        ).dataAssertNoErrors
        // The description holds its typename and also the LocalizedStringFields fragment carrying
        // the value.
        val description = UpiHandleAvailabilityQuery.LocalizedDescription(
            "LocalizedString",
            com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields("LocalizedString", "Available"),
        )
        // An available handle fills the first slot and leaves the second null.
        assertEquals(
            UpiHandleAvailabilityQuery.Data(
                UpiHandleAvailabilityQuery.UpiHandleAvailability(
                    "UPIHandleAvailable",
                    UpiHandleAvailabilityQuery.OnUPIHandleAvailable(description),
                    null,
                ),
            ),
            data,
        )
    }
}
