/*
 * Writes the upiHandleAvailability query's only variable into an object the caller has opened. For
 * example, a handle of abc becomes "handle":"abc".
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery

/** Writes the variables of the upiHandleAvailability query. */
object UpiHandleAvailabilityQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, op: UpiHandleAvailabilityQuery) {
        writer.name("handle")
        StringAdapter.toJson(writer, customScalarAdapters, op.handle)
    }
}
