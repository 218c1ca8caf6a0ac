/*
 * Reads and writes the GetAggregatedStatValue query's data: the single nullable
 * ngpStat_aggregatedStatValue field, whose object is handled as __typename plus the
 * aggregatedStatOutcome fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeAdapter
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery

/** Response adapters of GetAggregatedStatValue. */
object GetAggregatedStatValueQueryResponseAdapter {
    object Data : Adapter<GetAggregatedStatValueQuery.Data> by SingleFieldAdapter(
        "ngpStat_aggregatedStatValue", AggregatedStatValueAdapter.obj(true).nullable(), GetAggregatedStatValueQuery::Data, GetAggregatedStatValueQuery.Data::ngpStat_aggregatedStatValue,
    )

    /**
     * Takes the fragment adapter's fromJson and toJson along with the model's constructor and its
     * two getters, __typename and the fragment value.
     */
    object AggregatedStatValueAdapter : Adapter<GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue> by NamedFragmentAdapter(
        AggregatedStatOutcomeAdapter::fromJson, AggregatedStatOutcomeAdapter::toJson,
        GetAggregatedStatValueQuery::NgpStat_aggregatedStatValue, { it.__typename }, { it.aggregatedStatOutcome },
    )
}
