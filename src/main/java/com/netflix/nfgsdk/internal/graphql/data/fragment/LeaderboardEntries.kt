/*
 * Maps one page of leaderboard results between JSON and Kotlin. A page has a required page-info
 * block and an optional list of edges, and each edge holds an optional node.
 * LeaderboardEntriesAdapter reads the fields of an object the caller has already opened. It hands
 * pageInfo to PageInfoAdapter and each node to LeaderboardEntryAdapter, both through
 * NamedFragmentAdapter, and writes the fields back in the order of names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NamedFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.SingleFieldAdapter

/** The `leaderboardEntries` fragment. */
data class LeaderboardEntries(
    val pageInfo: PageInfo,
    val edges: List<Edge?>?,
) : Fragment.Data {
    /**
     * Pairs the object's __typename with the PageInfo fragment read from the same JSON object.
     */
    data class PageInfo(
        val __typename: String,
        val pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo,
    )

    data class Edge(
        val node: Node?,
    )

    data class Node(
        val __typename: String,
        val leaderboardEntry: LeaderboardEntry,
    )
}

/** Reads and writes the `leaderboardEntries` fields of the current object. */
object LeaderboardEntriesAdapter : Adapter<LeaderboardEntries> {
    private val names = listOf("pageInfo", "edges")

    /**
     * Built from PageInfoAdapter's two functions, this wrapper's constructor and its two getters;
     * obj(true) reads the value as a buffered JSON object.
     */
    private val pageInfoAdapter = NamedFragmentAdapter(
        PageInfoAdapter::fromJson, PageInfoAdapter::toJson, LeaderboardEntries::PageInfo, LeaderboardEntries.PageInfo::__typename, LeaderboardEntries.PageInfo::pageInfo,
    ).obj(true)

    /**
     * The layers, from the outside in, are a nullable array of nullable edge objects, each with a
     * single "node" field that is a nullable buffered object. So "edges": null gives a null list,
     * and a null array element gives a null Edge.
     */
    private val edgesAdapter = SingleFieldAdapter(
        "node",
        NamedFragmentAdapter(
            LeaderboardEntryAdapter::fromJson, LeaderboardEntryAdapter::toJson,
            LeaderboardEntries::Node, LeaderboardEntries.Node::__typename, LeaderboardEntries.Node::leaderboardEntry,
        ).obj(true).nullable(),
        LeaderboardEntries::Edge,
        LeaderboardEntries.Edge::node,
    ).obj().nullable().list().nullable()

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntries {
        var pageInfo: LeaderboardEntries.PageInfo? = null
        var edges: List<LeaderboardEntries.Edge?>? = null
        while (true) {
            // Any result that is not 0 or 1 ends the loop; a field seen twice keeps its last
            // value.
            when (reader.selectName(names)) {
                0 -> pageInfo = pageInfoAdapter.fromJson(reader, customScalarAdapters)
                1 -> edges = edgesAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws when pageInfo never appeared, so the !! below cannot fail; a missing edges field
        // is allowed and stays null.
        checkFieldNotMissing(pageInfo, "pageInfo")
        return LeaderboardEntries(pageInfo!!, edges)
    }

    /**
     * Writes names only, so the caller must have opened the enclosing object; a null edges list is
     * written as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntries) {
        writer.name("pageInfo")
        pageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        edgesAdapter.toJson(writer, customScalarAdapters, value.edges)
    }
}
