/*
 * Holds the LeaderboardInfo query's selections: ngpLeaderboard wrapped around a nullable
 * totalPlayerEntries count.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardSelections.ngpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field

/** The LeaderboardInfo query's selections. */
object LeaderboardInfoQuerySelections {
    /**
     * Built once, and root returns it unchanged.
     */
    private val root = ngpLeaderboard(field("totalPlayerEntries", CompiledIntType))

    fun root(): List<CompiledSelection> = root
}
