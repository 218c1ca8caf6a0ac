/*
 * Converts one leaderboard row between JSON and a LeaderboardEntry. A row has three required
 * numbers (position, rank and a Long statValue) and an optional player. The player block goes
 * through NamedFragmentAdapter, which pairs its __typename with the PublicUser fragment parsed by
 * PublicUserAdapter. Reading assumes the caller has opened the object, and writing emits the four
 * fields in the order of names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NamedFragmentAdapter

/** The `leaderboardEntry` fragment. */
data class LeaderboardEntry(
    val position: Int,
    val rank: Int,
    val statValue: Long,
    val player: Player?,
) : Fragment.Data {
    data class Player(
        val __typename: String,
        val publicUser: PublicUser,
    )
}

/** Reads and writes the `leaderboardEntry` fields of the current object. */
object LeaderboardEntryAdapter : Adapter<LeaderboardEntry> {
    private val names = listOf("position", "rank", "statValue", "player")

    /**
     * obj(true) reads the player as a buffered object, and nullable() lets a JSON null player come
     * through as null.
     */
    private val playerAdapter = NamedFragmentAdapter(
        PublicUserAdapter::fromJson, PublicUserAdapter::toJson,
        LeaderboardEntry::Player, LeaderboardEntry.Player::__typename, LeaderboardEntry.Player::publicUser,
    ).obj(true).nullable()

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry {
        var position: Int? = null
        var rank: Int? = null
        var statValue: Long? = null
        var player: LeaderboardEntry.Player? = null
        while (true) {
            // Each case stores into its own local, and the loop stops at the first result that is
            // not a listed index.
            when (reader.selectName(names)) {
                0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> statValue = LongAdapter.fromJson(reader, customScalarAdapters)
                3 -> player = playerAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // position, rank and statValue are required, and the first one never seen throws here,
        // which keeps the !! in the return from failing. player may be absent or null, and in both
        // cases it stays null.
        checkFieldNotMissing(position, "position")
        checkFieldNotMissing(rank, "rank")
        checkFieldNotMissing(statValue, "statValue")
        return LeaderboardEntry(position!!, rank!!, statValue!!, player)
    }

    /**
     * A null player is written as an explicit JSON null, so a row read without any player field is
     * written back with "player": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry) {
        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
        writer.name("rank")
        IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("statValue")
        LongAdapter.toJson(writer, customScalarAdapters, value.statValue)
        writer.name("player")
        playerAdapter.toJson(writer, customScalarAdapters, value.player)
    }
}
