/*
 * Models the aggregatedStatOutcome fragment: a __typename plus one nullable slot for each possible
 * outcome type. The success type carries a stat name and its aggregated Long value; the two error
 * types carry only a typename. Reading takes the typename first, then calls TypenameAdapter.on
 * once per candidate type to fill that type's slot. The success slot uses StatValueSuccessAdapter,
 * while the error slots reuse TypenameAdapter and wrap its string. Writing emits the typename,
 * followed by the fields of each non-null slot.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.c.TypenameAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.TypenameAdapter.on

/** The aggregatedStatOutcome fragment: a stat's aggregated value, or why there is none. */
data class AggregatedStatOutcome(
    val __typename: String,
    val onNGPStat_StatValueSuccess: OnNGPStat_StatValueSuccess?,
    val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
    val onNGPStat_StatValueNotFoundError: OnNGPStat_StatValueNotFoundError?
) {
    data class OnNGPStat_StatValueSuccess(val statDefinitionName: String, val aggregatedStatValue: Long)

    data class OnNGPStat_UnknownStatDefinitionError(val __typename: String)

    data class OnNGPStat_StatValueNotFoundError(val __typename: String)
}

object AggregatedStatOutcomeAdapter : Adapter<AggregatedStatOutcome> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome {
        // The typename is read first because every on call below needs it to pick its slot.
        val typename = TypenameAdapter.fromJson(reader, customScalarAdapters)
        // Slots are filled in constructor order. For the two error types, ?.let wraps the String
        // that on returns, so a null result leaves that slot null.
        return AggregatedStatOutcome(
            typename,
            on(typename, "NGPStat_StatValueSuccess", StatValueSuccessAdapter, reader, customScalarAdapters),
            on(typename, "NGPStat_UnknownStatDefinitionError", TypenameAdapter, reader, customScalarAdapters)
                ?.let(AggregatedStatOutcome::OnNGPStat_UnknownStatDefinitionError),
            on(typename, "NGPStat_StatValueNotFoundError", TypenameAdapter, reader, customScalarAdapters)
                ?.let(AggregatedStatOutcome::OnNGPStat_StatValueNotFoundError),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AggregatedStatOutcome) {
        TypenameAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null slot writes nothing. The two error slots only hand their own typename back to
        // TypenameAdapter.
        value.onNGPStat_StatValueSuccess?.let { StatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNGPStat_UnknownStatDefinitionError?.let { TypenameAdapter.toJson(writer, customScalarAdapters, it.__typename) }
        value.onNGPStat_StatValueNotFoundError?.let { TypenameAdapter.toJson(writer, customScalarAdapters, it.__typename) }
    }

    object StatValueSuccessAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueSuccess> {
        /**
         * Order matters: selectName returns the position in this list, which branches 0 and 1 of
         * fromJson match.
         */
        private val responseNames = listOf("statDefinitionName", "aggregatedStatValue")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AggregatedStatOutcome.OnNGPStat_StatValueSuccess {
            var statDefinitionName: String? = null
            var aggregatedStatValue: Long? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> aggregatedStatValue = LongAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. For {"statDefinitionName":"wins","aggregatedStatValue":12}
            // the loop fills both and returns ("wins", 12). If aggregatedStatValue is absent,
            // checkFieldNotMissing throws.
            checkFieldNotMissing(statDefinitionName, "statDefinitionName")
            checkFieldNotMissing(aggregatedStatValue, "aggregatedStatValue")
            return AggregatedStatOutcome.OnNGPStat_StatValueSuccess(statDefinitionName!!, aggregatedStatValue!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AggregatedStatOutcome.OnNGPStat_StatValueSuccess
        ) {
            // Writes both pairs into the object the caller already opened, with the Long as a JSON
            // number.
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
            writer.name("aggregatedStatValue")
            LongAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
        }
    }
}
