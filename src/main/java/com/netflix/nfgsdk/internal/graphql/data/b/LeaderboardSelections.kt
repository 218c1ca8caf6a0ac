package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/** Selections the leaderboard queries share. */
internal object LeaderboardSelections {
    /** A field whose [arguments] are bound to the operation's variables of the same names. */
    fun field(name: String, type: CompiledType, selections: List<CompiledSelection> = emptyList(), vararg arguments: String): CompiledField =
        CompiledField.Builder(name, type)
            .arguments(arguments.map { CompiledArgument(it, CompiledVariable(it)) })
            .selections(selections)
            .build()

    fun objectType(name: String): ObjectType = ObjectType.Builder(name).build()

    private val typename = field("__typename", CompiledStringType.notNull())

    /** `ngpLeaderboard(leaderboardName: $leaderboardName) { __typename ... on NGPLeaderboard { name [entries] } }` */
    fun ngpLeaderboard(entries: CompiledField): List<CompiledSelection> = listOf(
        field(
            "ngpLeaderboard", objectType("NgpLeaderboard"), listOf(
                typename,
                CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard"))
                    .selections(listOf(field("name", CompiledStringType.notNull()), entries))
                    .build(),
            ), "leaderboardName",
        ),
    )

    /** `__typename` and the `leaderboardEntries` fragment's fields, with the fragments it spreads. */
    val leaderboardEntries: List<CompiledSelection> = listOf(
        typename,
        field(
            "pageInfo", objectType("PageInfo").notNull(), listOf(
                typename,
                field("hasNextPage", CompiledBooleanType.notNull()),
                field("hasPreviousPage", CompiledBooleanType.notNull()),
                field("startCursor", CompiledStringType),
                field("endCursor", CompiledStringType),
            ),
        ),
        field(
            "edges", objectType("Edge").list(), listOf(
                field(
                    "node", objectType("NGPLeaderboard_Entry"), listOf(
                        typename,
                        field("position", CompiledIntType.notNull()),
                        field("rank", CompiledIntType.notNull()),
                        field("statValue", CustomScalarType("Long", "kotlin.Long").notNull()),
                        field(
                            "player", objectType("NGPPlayer"), listOf(
                                typename,
                                field("id", CompiledIDType.notNull()),
                                field(
                                    "publicIdentity", objectType("PublicIdentity"), listOf(
                                        typename,
                                        field("handle", objectType("Handle"), listOf(field("fullHandle", CompiledStringType))),
                                    ),
                                ),
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}
