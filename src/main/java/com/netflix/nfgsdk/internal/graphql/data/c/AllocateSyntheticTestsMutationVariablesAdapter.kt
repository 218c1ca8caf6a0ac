/*
 * Writes the AllocateSyntheticTests mutation's one variable, appData, as a JSON object through
 * SyntheticAllocationPayloadAdapter wrapped in obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.c.SyntheticAllocationPayloadAdapter

/** Writes the AllocateSyntheticTests variables. */
object AllocateSyntheticTestsMutationVariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
    ) {
        // The name must be written before the value, because the adapter call below writes only
        // the value.
        writer.name("appData")
        SyntheticAllocationPayloadAdapter.obj().toJson(writer, customScalarAdapters, value.appData)
    }
}
