/*
 * Round-trips the allocate-synthetic-tests mutation through Apollo. The composed request must nest
 * the app version under the appData variable. Parsing a two-element answer must give one
 * AllocateSyntheticTest per element, in order, each holding its testId and cell.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.nfgsdk.internal.graphql.data.d.SyntheticAllocationPayload
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AllocateSyntheticTestsTest {
    @Test
    fun composesAndParsesTwoAllocations() {
        val operation = AllocateSyntheticTestsMutation(SyntheticAllocationPayload("1.2.0"))
        val request = Buffer().also { operation.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readUtf8()
        // The request is passed as the assertion message, so a failed contains check shows the
        // whole composed JSON.
        assertTrue(request, request.contains(""""variables":{"appData":{"appVersion":"1.2.0"}}"""))

        val data = operation.parseJsonResponse(
            """{"data":{"allocateSyntheticTests":[{"testId":101,"cell":2},{"testId":102,"cell":1}]}}""").data
        assertEquals(AllocateSyntheticTestsMutation.Data(listOf(
            AllocateSyntheticTestsMutation.AllocateSyntheticTest(101, 2), AllocateSyntheticTestsMutation.AllocateSyntheticTest(102, 1))), data)
    }
}
