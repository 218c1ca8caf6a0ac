/*
 * Converts the outcome of one stat submission between JSON and StatOutcome. An outcome is a
 * __typename plus three nullable branches: a success branch with the stat name, the submitted
 * value and an aggregated value, and two error branches that carry only their own __typename.
 * fromJson reads the typename first with TypenameAdapter, then calls on() for each branch with
 * that branch's expected type name, all against the same reader. toJson writes the typename and
 * then each non-null branch, in the same branch order.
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

/** The statOutcome fragment: what became of one submitted stat value. */
data class StatOutcome(
    val __typename: String,
    val onNGPStat_SubmitStatValueSuccess: OnNGPStat_SubmitStatValueSuccess?,
    val onNGPStat_UnknownStatDefinitionError: OnNGPStat_UnknownStatDefinitionError?,
    val onNGPStat_ArchivedStatDefinitionError: OnNGPStat_ArchivedStatDefinitionError?
) {
    /**
     * All three fields are required when this branch is read; both numbers are Long values read by
     * LongAdapter.
     */
    data class OnNGPStat_SubmitStatValueSuccess(
        val statDefinitionName: String,
        val statValue: Long,
        val aggregatedStatValue: Long
    )

    data class OnNGPStat_UnknownStatDefinitionError(val __typename: String)

    data class OnNGPStat_ArchivedStatDefinitionError(val __typename: String)
}

object StatOutcomeAdapter : Adapter<StatOutcome> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
        // Read before any branch, because every on() call is given this value together with the
        // type name of its branch.
        val typename = TypenameAdapter.fromJson(reader, customScalarAdapters)
        return StatOutcome(
            typename,
            on(typename, "NGPStat_SubmitStatValueSuccess", SubmitStatValueSuccessAdapter, reader, customScalarAdapters),
            on(typename, "NGPStat_UnknownStatDefinitionError", TypenameAdapter, reader, customScalarAdapters)
                ?.let(StatOutcome::OnNGPStat_UnknownStatDefinitionError),
            on(typename, "NGPStat_ArchivedStatDefinitionError", TypenameAdapter, reader, customScalarAdapters)
                ?.let(StatOutcome::OnNGPStat_ArchivedStatDefinitionError),
        )
    }

    /**
     * Branches are written in declaration order, and a null branch writes nothing, so a value
     * whose branches are all null writes only the typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome) {
        TypenameAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onNGPStat_SubmitStatValueSuccess?.let { SubmitStatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNGPStat_UnknownStatDefinitionError?.let { TypenameAdapter.toJson(writer, customScalarAdapters, it.__typename) }
        value.onNGPStat_ArchivedStatDefinitionError?.let { TypenameAdapter.toJson(writer, customScalarAdapters, it.__typename) }
    }

    /**
     * Reads the success branch's fields from the object that is already open, in the same way as
     * the other field-loop adapters here.
     */
    object SubmitStatValueSuccessAdapter : Adapter<StatOutcome.OnNGPStat_SubmitStatValueSuccess> {
        private val responseNames = listOf("statDefinitionName", "statValue", "aggregatedStatValue")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): StatOutcome.OnNGPStat_SubmitStatValueSuccess {
            var statDefinitionName: String? = null
            var statValue: Long? = null
            var aggregatedStatValue: Long? = null
            // The loop stops at the first selectName result outside 0..2, and a repeated field
            // keeps its last value.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> statValue = LongAdapter.fromJson(reader, customScalarAdapters)
                    2 -> aggregatedStatValue = LongAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The first missing success field throws here, before the !! in the return run.
            checkFieldNotMissing(statDefinitionName, "statDefinitionName")
            checkFieldNotMissing(statValue, "statValue")
            checkFieldNotMissing(aggregatedStatValue, "aggregatedStatValue")
            return StatOutcome.OnNGPStat_SubmitStatValueSuccess(statDefinitionName!!, statValue!!, aggregatedStatValue!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StatOutcome.OnNGPStat_SubmitStatValueSuccess
        ) {
            // selectName matches by name, so reading does not depend on this writing order.
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
            writer.name("statValue")
            LongAdapter.toJson(writer, customScalarAdapters, value.statValue)
            writer.name("aggregatedStatValue")
            LongAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
        }
    }
}
