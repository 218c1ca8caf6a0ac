package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeAdapter
import com.netflix.nfgsdk.internal.graphql.data.valueOf

/** Response adapters of GetAggregatedStatValue. */
object JSONException {
    object AuthFailureError {
        object values : Adapter<valueOf.Data> by SingleFieldAdapter(
            "ngpStat_aggregatedStatValue", AggregatedStatValueAdapter.obj(true).nullable(), valueOf::Data, valueOf.Data::ngpStat_aggregatedStatValue,
        )
    }

    object AggregatedStatValueAdapter : Adapter<valueOf.NgpStat_aggregatedStatValue> by NamedFragmentAdapter(
        AggregatedStatOutcomeAdapter::fromJson, AggregatedStatOutcomeAdapter::toJson,
        valueOf::NgpStat_aggregatedStatValue, { it.__typename }, { it.aggregatedStatOutcome },
    )
}
