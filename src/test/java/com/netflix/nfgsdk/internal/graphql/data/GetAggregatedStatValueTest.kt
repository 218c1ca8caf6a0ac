/*
 * Checks the aggregated-stat query. Its request carries the stat name as aggregatedStatName, and
 * the answer's __typename decides which slot of the AggregatedStatOutcome fragment is filled.
 * Success fills the first slot with the stat name and value. The not-found error fills the third
 * slot, and the second slot stays null in both cases.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome as Outcome

class GetAggregatedStatValueTest {
    @Test
    fun composesAndParsesSuccessAndError() {
        val operation = GetAggregatedStatValueQuery("wins")
        val request = Buffer().also { operation.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readUtf8()
        assertTrue(request, request.contains(""""variables":{"aggregatedStatName":"wins"}"""))

        val success = "NGPStat_StatValueSuccess"
        // 5000000007 is above the Int maximum of 2147483647, so the value must be read as a Long.
        assertEquals(
            GetAggregatedStatValueQuery.Data(GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(success,
                Outcome(success, Outcome.OnNGPStat_StatValueSuccess("wins", 5000000007L), null, null))),
            operation.parseJsonResponse("""{"data":{"ngpStat_aggregatedStatValue":
                {"__typename":"$success","statDefinitionName":"wins","aggregatedStatValue":5000000007}}}""").data)

        val notFound = "NGPStat_StatValueNotFoundError"
        // An error answer with only __typename still parses; the not-found slot keeps that
        // typename and the success slot is null.
        assertEquals(
            GetAggregatedStatValueQuery.Data(GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue(notFound,
                Outcome(notFound, null, null, Outcome.OnNGPStat_StatValueNotFoundError(notFound)))),
            operation.parseJsonResponse("""{"data":{"ngpStat_aggregatedStatValue":{"__typename":"$notFound"}}}""").data)
    }
}
