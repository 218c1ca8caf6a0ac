/*
 * Holds the LeaderboardMoreEntriesForward query's selections: ngpLeaderboard wrapped around a
 * moreEntries connection that carries the shared leaderboardEntries selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.leaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.ngpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType

/** The LeaderboardMoreEntriesForward query's selections. */
object LeaderboardMoreEntriesForwardQuerySelections {
    /**
     * The first and after arguments take variables with the same names, and the spread copies
     * every leaderboardEntries selection into moreEntries.
     */
    private val root = ngpLeaderboard(
        field(
            "moreEntries", objectType("NGPLeaderboard_EntriesConnection"), *leaderboardEntries,
            arguments = mapOf("first" to "first", "after" to "after"),
        ),
    )

    fun root(): List<CompiledSelection> = root
}
