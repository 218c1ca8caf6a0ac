/*
 * Writes the SubmitStatsBatch mutation's statsArray variable as a JSON array inside an object the
 * caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.d.c.SubmitStatValueInputAdapter

/** Writes the SubmitStatsBatch variables. */
object SubmitStatsBatchMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatsBatchMutation) {
        writer.name("statsArray")
        // obj() adds the braces around the fields SubmitStatValueInputAdapter writes for each
        // element, and list() adds the array brackets. An empty list is written as [].
        SubmitStatValueInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.statsArray)
    }
}
