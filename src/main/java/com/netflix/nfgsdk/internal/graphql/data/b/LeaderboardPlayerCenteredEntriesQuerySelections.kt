/*
 * Builds the LeaderboardPlayerCenteredEntries query's selection tree by handing the shared
 * ngpLeaderboard wrapper a playerCentricEntries field that spreads the common leaderboardEntries
 * selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.leaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.ngpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType

/** The LeaderboardPlayerCenteredEntries query's selections. */
object LeaderboardPlayerCenteredEntriesQuerySelections {
    /**
     * maxEntries is a String value, so field binds the argument to the operation variable of that
     * same name.
     */
    private val root = ngpLeaderboard(
        field("playerCentricEntries", objectType("PlayerCentricEntries"), *leaderboardEntries, arguments = mapOf("maxEntries" to "maxEntries")),
    )

    fun root(): List<CompiledSelection> = root
}
