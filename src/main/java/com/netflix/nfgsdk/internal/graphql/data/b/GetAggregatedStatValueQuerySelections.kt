/*
 * Holds the compiled selection for GetAggregatedStatValue's root field, built by the
 * statOutcomeField helper of SubmitStatsBatchMutationSelections so it shares that mutation's
 * outcome shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.longType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on

/** Selections of GetAggregatedStatValue's root field. */
object GetAggregatedStatValueQuerySelections {
    /**
     * The statDefinitionName argument takes the aggregatedStatName variable; a success selects the
     * stat name and a non-null long aggregatedStatValue, and the two error types are passed by
     * name.
     */
    private val selections: List<CompiledSelection> = listOf(
        SubmitStatsBatchMutationSelections.statOutcomeField(
            "ngpStat_aggregatedStatValue",
            objectType("NGPStat_StatValueOutcome"),
            mapOf("statDefinitionName" to "aggregatedStatName"),
            on("NGPStat_StatValueSuccess", SubmitStatsBatchMutationSelections.statDefinitionName, field("aggregatedStatValue", longType.notNull())),
            "NGPStat_UnknownStatDefinitionError",
            "NGPStat_StatValueNotFoundError"
        )
    )

    fun root(): List<CompiledSelection> = selections
}
