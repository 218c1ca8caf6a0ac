/*
 * Tests three leaderboard queries by checking the variables each writes and the data each reads.
 * entriesJson and entries describe the same two-entry connection, one as response text and one as
 * the expected model, so the playerCentricEntries and moreEntries fields can share them. parse
 * reads an answer, writes it back with composeJsonResponse and reads that again. Every case
 * therefore also checks that the adapters read and write alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.composeJsonResponse
import com.apollographql.apollo3.api.json.buildJsonMap
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.PublicUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

class LeaderboardQueriesTest {
    /**
     * The first stat value, 9000000000, does not fit in an Int. The second player's publicIdentity
     * is null, which covers the nullable path.
     */
    private val entriesJson = """{"__typename":"NGPLeaderboard_EntriesConnection",
        "pageInfo":{"__typename":"PageInfo","hasNextPage":true,"hasPreviousPage":false,"startCursor":"c1","endCursor":"c2"},
        "edges":[{"node":{"__typename":"NGPLeaderboard_Entry","position":1,"rank":1,"statValue":9000000000,"player":{"__typename":"NGPPlayer",
        "id":"p1","publicIdentity":{"__typename":"UPIPublicIdentity","handle":{"fullHandle":"ace#1"}}}}},
        {"node":{"__typename":"NGPLeaderboard_Entry","position":2,"rank":2,"statValue":7,"player":{"__typename":"NGPPlayer","id":"p2","publicIdentity":null}}}]}"""

    private val entries = LeaderboardEntries(
        LeaderboardEntries.PageInfo("PageInfo", PageInfo(true, false, "c1", "c2")),
        listOf(
            entry(1, 9000000000, PublicUser("p1", PublicUser.PublicIdentity("UPIPublicIdentity", PublicUser.Handle("ace#1")))),
            entry(2, 7, PublicUser("p2", null)),
        ),
    )

    /**
     * Position is passed as both position and rank, because the JSON gives equal values for each
     * entry.
     */
    private fun entry(position: Int, statValue: Long, user: PublicUser) = LeaderboardEntries.Edge(
        LeaderboardEntries.Node("NGPLeaderboard_Entry", LeaderboardEntry(position, position, statValue, LeaderboardEntry.Player("NGPPlayer", user))),
    )

    /**
     * The request is collected into a map, and only its variables entry is returned.
     */
    private fun variables(query: Query<*>): Any? = (buildJsonMap { query.composeJsonRequest(this) } as Map<*, *>)["variables"]

    /** Parses [data] as the query's answer, and checks that the adapters write back what they read. */
    private fun <D : Query.Data> parse(query: Query<D>, data: String): D {
        // dataAssertNoErrors fails when the response has errors or no data. The second parse reads
        // the JSON written back from the first result.
        val parsed = query.parseJsonResponse("""{"data":$data}""").dataAssertNoErrors
        assertEquals(parsed, query.parseJsonResponse(buildJsonString { query.composeJsonResponse(this, parsed) }).dataAssertNoErrors)
        return parsed
    }

    @Test
    fun leaderboardInfo() {
        val query = LeaderboardInfoQuery("weekly")
        assertEquals(mapOf("leaderboardName" to "weekly"), variables(query))

        // NGPLeaderboard matches the inline fragment, so onNGPLeaderboard is filled with the name
        // and entry count.
        val board = parse(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","totalPlayerEntries":42}}""").ngpLeaderboard!!
        assertEquals("NGPLeaderboard", board.__typename)
        assertEquals("weekly", board.onNGPLeaderboard!!.name)
        assertEquals(42, board.onNGPLeaderboard!!.totalPlayerEntries)
        // Another type leaves the inline fragment out.
        val other = parse(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboardNotFound"}}""").ngpLeaderboard!!
        assertEquals("NGPLeaderboardNotFound", other.__typename)
        assertNull(other.onNGPLeaderboard)
    }

    @Test
    fun playerCenteredEntries() {
        val query = LeaderboardPlayerCenteredEntriesQuery("weekly", 5)
        // maxEntries is written as the Int 5.
        assertEquals(mapOf("leaderboardName" to "weekly", "maxEntries" to 5), variables(query))

        val data = parse(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","playerCentricEntries":$entriesJson}}""")
        val centric = data.ngpLeaderboard!!.onNGPLeaderboard!!.playerCentricEntries!!
        assertEquals("NGPLeaderboard_EntriesConnection", centric.__typename)
        assertEquals(entries, centric.leaderboardEntries)
        // Another type than the fragment's leaves it out.
        val other = parse(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","playerCentricEntries":{"__typename":"NGPLeaderboard_NoEntries"}}}""")
        // The connection itself is present, but its leaderboardEntries fragment is null.
        assertNull(other.ngpLeaderboard!!.onNGPLeaderboard!!.playerCentricEntries!!.leaderboardEntries)
    }

    @Test
    fun moreEntriesForward() {
        val query = LeaderboardMoreEntriesForwardQuery("weekly", null, "c2")
        // A null first argument is still written, as a key with a null value.
        assertEquals(mapOf("leaderboardName" to "weekly", "first" to null, "after" to "c2"), variables(query))

        val data = parse(query, """{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","moreEntries":$entriesJson}}""")
        // moreEntries holds the connection's typename plus the same entries model as the
        // player-centred case.
        assertEquals(LeaderboardMoreEntriesForwardQuery.MoreEntries("NGPLeaderboard_EntriesConnection", entries), data.ngpLeaderboard!!.onNGPLeaderboard!!.moreEntries)
    }
}
