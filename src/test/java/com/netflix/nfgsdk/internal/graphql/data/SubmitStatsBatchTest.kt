/*
 * Round-trips one SubmitStatsBatchMutation. The composed request JSON must carry the input list
 * under statsArray, and a two-entry response must parse into a success outcome and an
 * unknown-definition error, compared as one whole Data value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.nfgsdk.internal.graphql.data.d.NGPStat_SubmitStatValueInput
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SubmitStatsBatchTest {
    @Test
    fun composesAndParsesSuccessAndError() {
        // 5000000000 is above Int.MAX_VALUE (2147483647), so this checks that stat values stay
        // Long when written and read.
        val operation = SubmitStatsBatchMutation(listOf(NGPStat_SubmitStatValueInput("wins", 5000000000L)))
        val request = Buffer().also { operation.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readUtf8()
        assertTrue(request, request.contains(
            """"variables":{"statsArray":[{"statDefinitionName":"wins","statValue":5000000000}]}"""))

        val data = operation.parseJsonResponse("""{"data":{"ngpStat_submitStatValues":[
            {"__typename":"NGPStat_SubmitStatValueSuccess","statDefinitionName":"wins","statValue":5000000000,"aggregatedStatValue":5000000007},
            {"__typename":"NGPStat_UnknownStatDefinitionError"}]}}""").data
        val success = "NGPStat_SubmitStatValueSuccess"
        val unknown = "NGPStat_UnknownStatDefinitionError"
        // Each StatOutcome has one non-null slot, the one matching its __typename; the error slot
        // keeps only the typename.
        assertEquals(SubmitStatsBatchMutation.Data(listOf(
            SubmitStatsBatchMutation.SubmitStatValue(success, StatOutcome(success,
                StatOutcome.OnNGPStat_SubmitStatValueSuccess("wins", 5000000000L, 5000000007L), null, null)),
            SubmitStatsBatchMutation.SubmitStatValue(unknown, StatOutcome(unknown,
                null, StatOutcome.OnNGPStat_UnknownStatDefinitionError(unknown), null))
        )), data)
    }
}
