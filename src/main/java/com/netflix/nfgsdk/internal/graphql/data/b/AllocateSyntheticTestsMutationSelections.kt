/*
 * Holds the compiled selection for AllocateSyntheticTests' root field: a nullable list of non-null
 * AllocateSyntheticTest objects, each with a non-null testId and cell.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType

/** Selections of AllocateSyntheticTests' root field. */
object AllocateSyntheticTestsMutationSelections {
    /**
     * The payload argument takes the appData variable; the list is built once, so root returns the
     * same instance on every call.
     */
    private val selections: List<CompiledSelection> = listOf(
        field(
            "allocateSyntheticTests", objectType("AllocateSyntheticTest").notNull().list(),
            field("testId", CompiledIntType.notNull()),
            field("cell", CompiledIntType.notNull()),
            arguments = mapOf("payload" to "appData"),
        )
    )

    fun root(): List<CompiledSelection> = selections
}
