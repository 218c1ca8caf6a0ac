/*
 * Writes the GetAggregatedStatValue query's only variable, aggregatedStatName, as a JSON string
 * under its own name.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery

/** Writes the GetAggregatedStatValue variables. */
object GetAggregatedStatValueQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAggregatedStatValueQuery) {
        writer.name("aggregatedStatName")
        // StringAdapter takes a non-null String, so this variable is written as a string and never
        // as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatName)
    }
}
