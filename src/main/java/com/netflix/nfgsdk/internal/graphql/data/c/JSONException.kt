package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcomeAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatTypenameAdapter
import com.netflix.nfgsdk.internal.graphql.data.valueOf

/** Response adapters of GetAggregatedStatValue. */
object JSONException {
    object AuthFailureError {
        object values : Adapter<valueOf.Data> {
            private val responseNames = listOf("ngpStat_aggregatedStatValue")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf.Data {
                var aggregatedStatValue: valueOf.NgpStat_aggregatedStatValue? = null
                while (true) {
                    when (reader.selectName(responseNames)) {
                        0 -> aggregatedStatValue =
                            AggregatedStatValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return valueOf.Data(aggregatedStatValue)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf.Data) {
                writer.name("ngpStat_aggregatedStatValue")
                AggregatedStatValueAdapter.obj(true).nullable()
                    .toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
            }
        }
    }

    object AggregatedStatValueAdapter : Adapter<valueOf.NgpStat_aggregatedStatValue> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): valueOf.NgpStat_aggregatedStatValue {
            val typename = StatTypenameAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            return valueOf.NgpStat_aggregatedStatValue(typename, AggregatedStatOutcomeAdapter.fromJson(reader, customScalarAdapters))
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: valueOf.NgpStat_aggregatedStatValue
        ) {
            StatTypenameAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AggregatedStatOutcomeAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)
        }
    }
}
