/*
 * Models a GraphQL query that looks up one aggregated stat by its definition name and returns the
 * outcome through the aggregatedStatOutcome fragment. Apollo writes aggregatedStatName through the
 * variables adapter and parses the reply into Data and NgpStat_aggregatedStatValue. rootField gets
 * its field name from the companion's decode, which reads a char table that the companion's init
 * sets up. decode keeps its loop index and length in LookupDecoderState and holds that object's
 * lock while it runs. Equality and hashing cover aggregatedStatName only.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.graphics.ImageFormat
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.LookupDecoderState
import com.netflix.nfgsdk.internal.graphql.data.b.GetAggregatedStatValueQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.GetAggregatedStatValueQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.GetAggregatedStatValueQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryType
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome

class GetAggregatedStatValueQuery(val aggregatedStatName: String) : Query<GetAggregatedStatValueQuery.Data> {
    companion object {
        private var keyOffset: Int = 0

        /**
         * decode indexes this table with each input value plus or minus indexOffset; setUp is the
         * only code shown that assigns it.
         */
        private var charTable: CharArray = charArrayOf()

        private var addOffsetMode = false
        private var subtractOffsetMode = false

        init {
            setUp()
        }

        /**
         * Runs once from the companion's init. Because it sets addOffsetMode, decode takes its
         * first branch after init and reads the str argument.
         */
        private fun setUp() {
            addOffsetMode = true
            charTable = CharArray(0)
            keyOffset = 215
            subtractOffsetMode = true
        }

        // Rebuilds an obfuscated string by reading the source backwards through the character table.
        private fun decode(str: String?, chars: String?, codes: IntArray?, indexOffset: Int): String {
            // The loop counter and length are static fields in LookupDecoderState, so the lock
            // keeps two callers from overwriting each other's loop state.
            return synchronized(LookupDecoderState.LOCK) {
                // The table and offset are copied into locals once per call, while the lock is
                // held.
                val charTable = charTable
                val keyOffset = keyOffset

                if (addOffsetMode) {
                    // ISO-8859-1 turns each char up to U+00FF into one byte. Kotlin bytes are
                    // signed, so chars above U+007F give negative values before indexOffset is
                    // added.
                    var strArr = str!!.toByteArray(charset("ISO-8859-1"))
                    LookupDecoderState.length = strArr.size
                    val result = CharArray(LookupDecoderState.length)
                    LookupDecoderState.index = 0
                    while (LookupDecoderState.index < LookupDecoderState.length) {
                        // Output position i reads input byte length - 1 - i, so with three bytes
                        // result[0] comes from byte 2 and result[2] from byte 0. keyOffset is then
                        // taken off the looked-up table char, so a table code of 300 becomes 300 -
                        // 215 = 85.
                        result[LookupDecoderState.index] = (charTable[strArr[LookupDecoderState.length - 1 - LookupDecoderState.index] + indexOffset].code - keyOffset).toChar()
                        LookupDecoderState.index++
                    }
                    String(result)
                } else if (subtractOffsetMode) {
                    var strArr = chars!!.toCharArray()
                    LookupDecoderState.length = strArr.size
                    val result = CharArray(LookupDecoderState.length)
                    LookupDecoderState.index = 0
                    while (LookupDecoderState.index < LookupDecoderState.length) {
                        result[LookupDecoderState.index] = (charTable[strArr[LookupDecoderState.length - 1 - LookupDecoderState.index].code - indexOffset].code - keyOffset).toChar()
                        LookupDecoderState.index++
                    }
                    String(result)
                } else {
                    var intArr = codes!!
                    LookupDecoderState.length = intArr.size
                    val result = CharArray(LookupDecoderState.length)
                    LookupDecoderState.index = 0
                    while (LookupDecoderState.index < LookupDecoderState.length) {
                        result[LookupDecoderState.index] = (charTable[intArr[LookupDecoderState.length - 1 - LookupDecoderState.index] - indexOffset].code - keyOffset).toChar()
                        LookupDecoderState.index++
                    }
                    String(result)
                }
            }
        }
    }
    override fun id(): String {
        return ""
    }

    /**
     * Only the success type selects statDefinitionName and aggregatedStatValue. The two error
     * types select just __typename, so callers tell those outcomes apart by type name.
     */
    override fun document(): String = "query GetAggregatedStatValue(\$aggregatedStatName: ID!) { ngpStat_aggregatedStatValue(statDefinitionName: \$aggregatedStatName) { __typename ...aggregatedStatOutcome } }  fragment aggregatedStatOutcome on NGPStat_StatValueOutcome { __typename ... on NGPStat_StatValueSuccess { statDefinitionName aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_StatValueNotFoundError { __typename } }"

    override fun name(): String {
        return "GetAggregatedStatValue"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetAggregatedStatValueQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return GetAggregatedStatValueQueryResponseAdapter.Data.obj()
    }

    /**
     * The decoded name is interned and paired with QueryType and the root selections to describe
     * the top-level field.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            decode(
                "",
                null,
                null,
                126 - ImageFormat.getBitsPerPixel(0),
            ).intern(),
            QueryType.type(),
        ).selections(GetAggregatedStatValueQuerySelections.root()).build()
    }

    /**
     * __typename names the concrete outcome type, and aggregatedStatOutcome carries the fields of
     * whichever fragment branch matched.
     */
    data class NgpStat_aggregatedStatValue(
        val __typename: String,
        val aggregatedStatOutcome: AggregatedStatOutcome,
    )

    /**
     * The root field is nullable, so Data can hold null in place of an outcome.
     */
    data class Data(val ngpStat_aggregatedStatValue: NgpStat_aggregatedStatValue?) : Query.Data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAggregatedStatValueQuery) {
            return false
        }

        if (aggregatedStatName != other.aggregatedStatName) return false
        return true
    }

    override fun hashCode(): Int {
        return aggregatedStatName.hashCode()
    }

    override fun toString(): String {
        return "GetAggregatedStatValueQuery(aggregatedStatName=$aggregatedStatName)"
    }
}
