package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the data of a leaderboard query, which the documents share in the shape
 * `ngpLeaderboard { __typename ... on NGPLeaderboard { name [field] } }`: [data] (D),
 * [leaderboard] (L) and [onNGPLeaderboard] (O) are the query's constructors, each followed by the
 * getters of its fields; [fieldAdapter] reads the nullable [field] (X), which [value] gets.
 */
internal class LeaderboardDataAdapter<D, L : Any, O : Any, X : Any>(
    data: (L?) -> D,
    ngpLeaderboard: (D) -> L?,
    leaderboard: (String, O?) -> L,
    typename: (L) -> String,
    onNGPLeaderboardOf: (L) -> O?,
    onNGPLeaderboard: (String, X?) -> O,
    name: (O) -> String,
    field: String,
    fieldAdapter: Adapter<X>,
    value: (O) -> X?,
) : Adapter<D> by SingleFieldAdapter(
    "ngpLeaderboard",
    TypeConditionAdapter("NGPLeaderboard", OnNGPLeaderboardAdapter(onNGPLeaderboard, name, field, fieldAdapter, value),
        leaderboard, typename, onNGPLeaderboardOf).obj(true).nullable(),
    data,
    ngpLeaderboard,
)

/** `... on NGPLeaderboard { name [field] }`: see [LeaderboardDataAdapter]. */
private class OnNGPLeaderboardAdapter<O, X : Any>(
    private val make: (String, X?) -> O,
    private val name: (O) -> String,
    private val field: String,
    fieldAdapter: Adapter<X>,
    private val value: (O) -> X?,
) : Adapter<O> {
    private val names = listOf("name", field)
    private val fieldAdapter = fieldAdapter.nullable()

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): O {
        var name: String? = null
        var value: X? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = fieldAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkFieldNotMissing(name, "name")
        return make(name!!, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: O) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, name(value))
        writer.name(field)
        fieldAdapter.toJson(writer, customScalarAdapters, value(value))
    }
}
