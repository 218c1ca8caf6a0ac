package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent

/** Writes the variables of the RefreshAccount query. */
object RefreshAccountQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent) {
        writer.name("avatarDimension")
        writer.value(value.avatarDimension().rawValue)
    }
}
