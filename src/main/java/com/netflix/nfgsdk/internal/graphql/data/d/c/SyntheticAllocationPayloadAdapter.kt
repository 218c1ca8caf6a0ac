/*
 * Serializes a SyntheticAllocationPayload but cannot read one back.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.SyntheticAllocationPayload

object SyntheticAllocationPayloadAdapter : Adapter<SyntheticAllocationPayload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticAllocationPayload {
        // Any call throws IllegalStateException, because this type only appears among request
        // variables and never in a response.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes just the appVersion name/value pair as a required string. The enclosing braces must
     * come from the caller, for example from an obj() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyntheticAllocationPayload) {
        writer.name("appVersion")
        StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    }
}
