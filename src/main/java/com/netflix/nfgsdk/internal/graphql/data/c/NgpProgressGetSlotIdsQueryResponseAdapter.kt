/*
 * Parses the slot-ids query response into a list of slots, each with a client id and a current
 * snapshot id, and writes it back in the same shape. Data reads the single top-level field through
 * SingleFieldAdapter. Each list element is opened as a JSON object by obj() and filled by
 * SlotAdapter, which hands the nested currentSnapshot object to CurrentSnapshotAdapter. Every
 * field here is non-null, so a missing key anywhere fails the whole read.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery.NgpProgress_slot

/** Reads and writes the answer of the NgpProgressGetSlotIds query. */
object NgpProgressGetSlotIdsQueryResponseAdapter {
    /**
     * The list adapter is not nullable, so an absent or null ngpProgress_slots fails
     * SingleFieldAdapter's check with "ngpProgress_slots was not found".
     */
    object Data : Adapter<NgpProgressGetSlotIdsQuery.Data> by SingleFieldAdapter(
        "ngpProgress_slots", SlotAdapter.obj().list(), NgpProgressGetSlotIdsQuery::Data, NgpProgressGetSlotIdsQuery.Data::ngpProgress_slots,
    )

    private object SlotAdapter : Adapter<NgpProgress_slot> {
        private val names = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgress_slot {
            var slotClientId: String? = null
            var currentSnapshot: CurrentSnapshot? = null
            while (true) {
                // Keys are matched by index into names; the loop ends when selectName returns no
                // listed index.
                when (reader.selectName(names)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> currentSnapshot = CurrentSnapshotAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(slotClientId != null) { "slotClientId was not found" }
            check(currentSnapshot != null) { "currentSnapshot was not found" }
            return NgpProgress_slot(slotClientId, currentSnapshot)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgress_slot) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("currentSnapshot")
            CurrentSnapshotAdapter.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    private object CurrentSnapshotAdapter : Adapter<CurrentSnapshot> by SingleFieldAdapter(
        "id", StringAdapter, ::CurrentSnapshot, CurrentSnapshot::id,
    )
}
