package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ParseError

/** Writes the variables of the NgpProgressDeleteSlot mutation ([ParseError]). */
object NgpProgressDeleteSlotMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, op: ParseError) {
        writer.name("slotName")
        StringAdapter.toJson(writer, customScalarAdapters, op.values())
        writer.name("snapShotId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, op.NetworkError())
    }
}
