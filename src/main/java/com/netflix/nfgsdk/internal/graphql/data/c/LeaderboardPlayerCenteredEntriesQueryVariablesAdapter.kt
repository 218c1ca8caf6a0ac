/*
 * Writes the LeaderboardPlayerCenteredEntries query's two variables, leaderboardName and
 * maxEntries, both as non-null values.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery

/** Writes the LeaderboardPlayerCenteredEntries query's variables. */
object LeaderboardPlayerCenteredEntriesQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardPlayerCenteredEntriesQuery) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, value.leaderboardName)
        // maxEntries goes through IntAdapter, not a nullable adapter, so it is always sent as a
        // number. The selections bind it to the maxEntries argument of playerCentricEntries.
        writer.name("maxEntries")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxEntries)
    }
}
