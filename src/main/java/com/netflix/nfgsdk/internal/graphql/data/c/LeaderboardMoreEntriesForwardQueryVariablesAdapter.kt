/*
 * Writes the LeaderboardMoreEntriesForward query's three variables: the leaderboard name, then the
 * paging inputs first and after.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery

/** Writes the LeaderboardMoreEntriesForward query's variables. */
object LeaderboardMoreEntriesForwardQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardMoreEntriesForwardQuery) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
        // first and after are nullable. A null is still written under its name as a JSON null
        // rather than being left out.
        writer.name("first")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.first)
        writer.name("after")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.after)
    }
}
