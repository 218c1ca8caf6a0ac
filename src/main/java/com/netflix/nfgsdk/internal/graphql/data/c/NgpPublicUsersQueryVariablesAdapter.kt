/*
 * Writes the public-users query's single variable, userIds, as a JSON array of non-null strings
 * into an object the caller has opened; an empty list is written as [].
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/** Writes the variables of the NgpPublicUsers query. */
object NgpPublicUsersQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, op: NgpPublicUsersQuery) {
        writer.name("userIds")
        StringAdapter.list().toJson(writer, customScalarAdapters, op.userIds)
    }
}
