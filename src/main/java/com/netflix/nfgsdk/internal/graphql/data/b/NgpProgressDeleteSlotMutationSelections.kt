/*
 * Describes what the NgpProgressDeleteSlot mutation reads back. The result's __typename comes with
 * one inline fragment per outcome type: a conflict returns the current snapshot, a success returns
 * the slot and last snapshot ids, and a validation error returns a description. The list is built
 * once when the object loads, and root returns that same list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.longType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.typename

/** The selections of the NgpProgressDeleteSlot mutation's root field. */
object NgpProgressDeleteSlotMutationSelections {
    /**
     * The data argument is an input object, so its map is passed as a plain value. field only
     * turns top-level String values into variables, which is why slotName and snapShotId are
     * wrapped in CompiledVariable here.
     */
    private val root: List<CompiledSelection> = listOf(
        field(
            "ngpProgress_deleteSlot", objectType("NgpProgress_deleteSlot"),
            typename,
            on(
                "NGPProgress_SlotConflictError",
                // currentSnapshot { __typename ...snapshot }, the fragment's fields in place
                field(
                    "currentSnapshot",
                    objectType("NGPProgress_Snapshot"),
                    typename,
                    field("id", CompiledIDType.notNull()),
                    field("createTimestamp", longType.notNull()),
                    field("directDownload", objectType("DirectDownload"), field("base64Data", CompiledStringType.notNull())),
                ),
            ),
            on(
                "NGPProgress_DeleteSlotSuccess",
                field("slotClientId", CompiledIDType.notNull()),
                field("lastSnapshotId", CompiledIDType.notNull()),
            ),
            on("NGPProgress_ValidationError", field("description", CompiledStringType)),
            arguments = mapOf(
                "data" to mapOf("slotClientId" to CompiledVariable("slotName"), "currentSnapshotId" to CompiledVariable("snapShotId")),
            ),
        ),
    )

    fun root(): List<CompiledSelection> = root
}
