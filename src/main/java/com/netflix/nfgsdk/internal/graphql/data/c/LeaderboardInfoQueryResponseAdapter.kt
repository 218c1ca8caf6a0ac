/*
 * Reads and writes the LeaderboardInfo query's data through LeaderboardDataAdapter. The
 * leaderboard's extra field is the nullable integer totalPlayerEntries.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery

/** Reads and writes the LeaderboardInfo query's data. */
object LeaderboardInfoQueryResponseAdapter {
    /**
     * Arguments follow LeaderboardDataAdapter's order: each constructor followed by its getters,
     * then the field name, its adapter and its getter.
     */
    object Data : Adapter<LeaderboardInfoQuery.Data> by LeaderboardDataAdapter(
        LeaderboardInfoQuery::Data, { it.ngpLeaderboard },
        LeaderboardInfoQuery::NgpLeaderboard, { it.__typename }, { it.onNGPLeaderboard },
        LeaderboardInfoQuery::OnNGPLeaderboard, { it.name },
        "totalPlayerEntries", IntAdapter, { it.totalPlayerEntries },
    )
}
