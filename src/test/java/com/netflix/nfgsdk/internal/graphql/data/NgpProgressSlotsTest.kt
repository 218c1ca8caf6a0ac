/*
 * Checks two progress-slot operations: the delete-slot mutation and the slot-id query. Each
 * request is composed into a map with MapJsonWriter to inspect its variables, then answers are
 * parsed. For delete, each of three __typename values fills exactly one of the three
 * inline-fragment slots in NgpProgress_deleteSlot. Those slots are conflict, success and
 * validation error, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import org.junit.Assert.assertEquals
import org.junit.Test

class NgpProgressSlotsTest {

    @Test
    fun deleteSlotWritesBothIdsAndReadsEachAnswer() {
        // A null snapshot id is still written as snapShotId with a null value.
        val op = NgpProgressDeleteSlotMutation("slot-1", null)
        val writer = MapJsonWriter()
        op.composeJsonRequest(writer)
        assertEquals(mapOf("slotName" to "slot-1", "snapShotId" to null), (writer.root() as Map<*, *>)["variables"])

        // The local helper wraps one answer in the data envelope and reads the delete-slot result
        // through ngpProgressDeleteSlot().
        fun parse(answer: String) =
            op.parseJsonResponse("""{"data":{"ngpProgress_deleteSlot":$answer}}""").dataAssertNoErrors.ngpProgressDeleteSlot()

        // A conflict returns the slot's current snapshot. createTimestamp exceeds the Int range,
        // so it is a Long.
        val snapshot = NgpProgressDeleteSlotMutation.CurrentSnapshot(
            "NGPProgress_Snapshot",
            Snapshot("s2", 1700000000000L, Snapshot.DirectDownload("AQI=")),
        )
        assertEquals(
            NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot("NGPProgress_SlotConflictError", NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError(snapshot), null, null),
            parse("""{"__typename":"NGPProgress_SlotConflictError","currentSnapshot":{"__typename":"NGPProgress_Snapshot",""" +
                """"id":"s2","createTimestamp":1700000000000,"directDownload":{"base64Data":"AQI="}}}"""),
        )
        assertEquals(
            NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot("NGPProgress_DeleteSlotSuccess", null, NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess("slot-1", "s1"), null),
            parse("""{"__typename":"NGPProgress_DeleteSlotSuccess","slotClientId":"slot-1","lastSnapshotId":"s1"}"""),
        )
        assertEquals(
            NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot("NGPProgress_ValidationError", null, null, NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError("bad slot")),
            parse("""{"__typename":"NGPProgress_ValidationError","description":"bad slot"}"""),
        )
    }

    @Test
    fun getSlotIdsSendsNoVariablesAndReadsSlots() {
        val op = NgpProgressGetSlotIdsQuery()
        val writer = MapJsonWriter()
        op.composeJsonRequest(writer)
        // With no variables, the request still has a variables entry, an empty map.
        assertEquals(emptyMap<String, Any?>(), (writer.root() as Map<*, *>)["variables"])

        val data = op.parseJsonResponse(
            """{"data":{"ngpProgress_slots":[{"slotClientId":"slot-1","currentSnapshot":{"id":"s1"}}]}}""",
        ).dataAssertNoErrors
        // Each slot keeps its client id and only the id of its current snapshot.
        assertEquals(NgpProgressGetSlotIdsQuery.Data(listOf(NgpProgressGetSlotIdsQuery.NgpProgress_slot("slot-1", NgpProgressGetSlotIdsQuery.CurrentSnapshot("s1")))), data)
    }
}
