/*
 * Maps the SubmitStatsBatch mutation's response between JSON and models. Data reads and writes one
 * required list stored under ngpStat_submitStatValues. Each element goes through
 * SubmitStatValueAdapter, which pairs the element's __typename with a statOutcome fragment handled
 * by StatOutcomeAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcomeAdapter

/** Response adapters of SubmitStatsBatch. */
object SubmitStatsBatchMutationResponseAdapter {
    object Data : Adapter<SubmitStatsBatchMutation.Data> {
        /**
         * Positions matter: selectName returns an index into this list, and branch 0 in fromJson
         * handles this name.
         */
        private val responseNames = listOf("ngpStat_submitStatValues")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatsBatchMutation.Data {
            var submitStatValues: List<SubmitStatsBatchMutation.SubmitStatValue>? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    // obj(true) buffers each element so it can be read more than once. A repeated
                    // key overwrites the earlier list, and an empty array gives an empty list.
                    0 -> submitStatValues = SubmitStatValueAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The field is required: if the key never appeared, checkFieldNotMissing throws, so
            // the !! below never meets null.
            checkFieldNotMissing(submitStatValues, "ngpStat_submitStatValues")
            return SubmitStatsBatchMutation.Data(submitStatValues!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatsBatchMutation.Data) {
            writer.name("ngpStat_submitStatValues")
            SubmitStatValueAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpStat_submitStatValues)
        }
    }

    object SubmitStatValueAdapter : Adapter<SubmitStatsBatchMutation.SubmitStatValue> by NamedFragmentAdapter(
        StatOutcomeAdapter::fromJson, StatOutcomeAdapter::toJson, SubmitStatsBatchMutation::SubmitStatValue, { it.__typename }, { it.statOutcome },
    )
}
