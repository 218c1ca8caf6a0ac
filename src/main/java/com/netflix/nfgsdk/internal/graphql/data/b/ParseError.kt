package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.field
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.leaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.ngpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.objectType

/** The LeaderboardPlayerCenteredEntries query's selections. */
object ParseError {
    private val root = ngpLeaderboard(field("playerCentricEntries", objectType("PlayerCentricEntries"), leaderboardEntries, "maxEntries"))

    fun JSONException(): List<CompiledSelection> = root
}
