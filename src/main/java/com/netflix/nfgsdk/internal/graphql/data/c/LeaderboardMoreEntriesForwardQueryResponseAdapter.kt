/*
 * Reads and writes the LeaderboardMoreEntriesForward query's data by plugging a moreEntries field
 * into LeaderboardDataAdapter. That field's object carries __typename plus the leaderboardEntries
 * fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesAdapter
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery

/** Reads and writes the LeaderboardMoreEntriesForward query's data. */
object LeaderboardMoreEntriesForwardQueryResponseAdapter {
    /**
     * obj(true) reads the moreEntries object into a buffer before the fragment adapter sees it, so
     * its fields can be read regardless of the order they arrive in.
     */
    object Data : Adapter<LeaderboardMoreEntriesForwardQuery.Data> by LeaderboardDataAdapter(
        LeaderboardMoreEntriesForwardQuery::Data, { it.ngpLeaderboard },
        LeaderboardMoreEntriesForwardQuery::NgpLeaderboard, { it.__typename }, { it.onNGPLeaderboard },
        LeaderboardMoreEntriesForwardQuery::OnNGPLeaderboard, { it.name },
        "moreEntries",
        NamedFragmentAdapter(
            LeaderboardEntriesAdapter::fromJson, LeaderboardEntriesAdapter::toJson,
            LeaderboardMoreEntriesForwardQuery::MoreEntries, { it.__typename }, { it.leaderboardEntries },
        ).obj(true),
        { it.moreEntries },
    )
}
