/*
 * Writes the RefreshAccount query's only variable, avatarDimension, as its raw string into a JSON
 * object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery

/** Writes the variables of the RefreshAccount query. */
object RefreshAccountQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountQuery) {
        writer.name("avatarDimension")
        writer.value(value.avatarDimension().rawValue)
    }
}
