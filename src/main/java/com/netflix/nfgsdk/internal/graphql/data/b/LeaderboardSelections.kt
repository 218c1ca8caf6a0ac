package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.longType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.typename

/** Selections the leaderboard queries share. */
internal object LeaderboardSelections {
    /** `ngpLeaderboard(leaderboardName: $leaderboardName) { __typename ... on NGPLeaderboard { name [entries] } }` */
    fun ngpLeaderboard(entries: CompiledField): List<CompiledSelection> = listOf(
        field(
            "ngpLeaderboard", objectType("NgpLeaderboard"),
            typename,
            on("NGPLeaderboard", field("name", CompiledStringType.notNull()), entries),
            arguments = mapOf("leaderboardName" to "leaderboardName"),
        ),
    )

    /** `__typename` and the `leaderboardEntries` fragment's fields, with the fragments it spreads. */
    val leaderboardEntries: Array<CompiledSelection> = arrayOf(
        typename,
        field(
            "pageInfo", objectType("PageInfo").notNull(),
            typename,
            field("hasNextPage", CompiledBooleanType.notNull()),
            field("hasPreviousPage", CompiledBooleanType.notNull()),
            field("startCursor", CompiledStringType),
            field("endCursor", CompiledStringType),
        ),
        field(
            "edges", objectType("Edge").list(),
            field(
                "node", objectType("NGPLeaderboard_Entry"),
                typename,
                field("position", CompiledIntType.notNull()),
                field("rank", CompiledIntType.notNull()),
                field("statValue", longType.notNull()),
                field(
                    "player", objectType("NGPPlayer"),
                    typename,
                    field("id", CompiledIDType.notNull()),
                    field(
                        "publicIdentity", objectType("PublicIdentity"),
                        typename,
                        field("handle", objectType("Handle"), field("fullHandle", CompiledStringType)),
                    ),
                ),
            ),
        ),
    )
}
