/*
 * Reads and writes the LeaderboardPlayerCenteredEntries query's data by plugging a
 * playerCentricEntries field into LeaderboardDataAdapter. The field's entries are read by
 * LeaderboardEntriesAdapter under the type condition NGPLeaderboard_EntriesConnection.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapter

/** Reads and writes the LeaderboardPlayerCenteredEntries query's data. */
object LeaderboardPlayerCenteredEntriesQueryResponseAdapter {
    /**
     * Unlike the forward query, this wraps the entries in TypeConditionAdapter with a type name
     * rather than in NamedFragmentAdapter. obj(true) buffers the object first.
     */
    object Data : Adapter<LeaderboardPlayerCenteredEntriesQuery.Data> by LeaderboardDataAdapter(
        LeaderboardPlayerCenteredEntriesQuery::Data, { it.ngpLeaderboard },
        LeaderboardPlayerCenteredEntriesQuery::NgpLeaderboard, { it.__typename }, { it.onNGPLeaderboard },
        LeaderboardPlayerCenteredEntriesQuery::OnNGPLeaderboard, { it.name },
        "playerCentricEntries",
        TypeConditionAdapter(
            "NGPLeaderboard_EntriesConnection", LeaderboardEntriesAdapter, LeaderboardPlayerCenteredEntriesQuery::PlayerCentricEntries,
            { it.__typename }, { it.leaderboardEntries },
        ).obj(true),
        { it.playerCentricEntries },
    )
}
