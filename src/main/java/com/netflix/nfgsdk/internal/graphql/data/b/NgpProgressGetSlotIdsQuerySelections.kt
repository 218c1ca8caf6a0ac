/*
 * Lists what the NgpProgressGetSlotIds query reads for each save slot: its client id and the id of
 * its current snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType

/** The selections of the NgpProgressGetSlotIds query's root field. */
object NgpProgressGetSlotIdsQuerySelections {
    /**
     * The type reads as [NgpProgress_slot!]!, so neither the list nor any element may be null. The
     * field takes no arguments and selects no __typename.
     */
    private val root: List<CompiledSelection> = listOf(
        field(
            "ngpProgress_slots",
            objectType("NgpProgress_slot").notNull().list().notNull(),
            field("slotClientId", CompiledIDType.notNull()),
            field("currentSnapshot", objectType("CurrentSnapshot").notNull(), field("id", CompiledIDType.notNull())),
        ),
    )

    fun root(): List<CompiledSelection> = root
}
