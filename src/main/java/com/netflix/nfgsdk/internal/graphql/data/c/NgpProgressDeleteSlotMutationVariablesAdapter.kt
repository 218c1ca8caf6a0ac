/*
 * Writes the slot-deletion mutation's variables as name/value pairs into a JSON object that the
 * caller opens and closes; the function writes no braces of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation

/** Writes the variables of the NgpProgressDeleteSlot mutation ([NgpProgressDeleteSlotMutation]). */
object NgpProgressDeleteSlotMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, op: NgpProgressDeleteSlotMutation) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, op.slotName())
        writer.name("snapShotId")
        // snapShotId is written even when null, so the output always has both keys.
        NullableStringAdapter.toJson(writer, customScalarAdapters, op.snapShotId())
    }
}
