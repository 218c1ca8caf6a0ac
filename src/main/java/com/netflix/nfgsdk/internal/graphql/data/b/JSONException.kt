package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType

/** Selections of GetAggregatedStatValue's root field. */
object JSONException {
    private val selections: List<CompiledSelection> = listOf(
        canSendEvent.statOutcomeField(
            "ngpStat_aggregatedStatValue",
            ObjectType.Builder("NGPStat_StatValueOutcome").build(),
            "statDefinitionName",
            "aggregatedStatName",
            "NGPStat_StatValueSuccess",
            listOf(canSendEvent.statDefinitionName, canSendEvent.longField("aggregatedStatValue")),
            "NGPStat_UnknownStatDefinitionError",
            "NGPStat_StatValueNotFoundError"
        )
    )

    fun valueOf(): List<CompiledSelection> = selections
}
