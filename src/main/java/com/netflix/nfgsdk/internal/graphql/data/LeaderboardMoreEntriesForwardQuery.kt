/*
 * Models a GraphQL query that pages forward through a leaderboard's entries, sending the
 * leaderboard name, an optional page size first and an optional cursor after. The operation text
 * is a companion constant that also carries the pageInfo, publicUser, leaderboardEntry and
 * leaderboardEntries fragments. The reply is parsed into the nested Data, NgpLeaderboard,
 * OnNGPLeaderboard and MoreEntries classes. rootField's field name comes from decodeName, which
 * calls SeedXorDecoderState.prepare and then XORs every char after a four-char header under that
 * class's lock. Equality and hashing cover all three variables.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.QueryType

public class LeaderboardMoreEntriesForwardQuery(
	public val leaderboardName: String,
	public val first: Int?,
	public val after: String?,
) : Query<LeaderboardMoreEntriesForwardQuery.Data> {

	public override fun id(): String = ""

	public override fun document(): String = OPERATION_DOCUMENT

	public override fun name(): String = "LeaderboardMoreEntriesForward"

	public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
	{
		com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardMoreEntriesForwardQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
	}

	public override fun adapter(): Adapter<Data> =
		com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardMoreEntriesForwardQueryResponseAdapter.Data.obj()

	public override fun rootField(): CompiledField {
		val builder = CompiledField.Builder(
			decodeName("", ViewConfiguration.getScrollBarSize() shr 8).intern(),
			QueryType.type()
		)
		return builder.selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardMoreEntriesForwardQuerySelections.root())
			.build()
	}

	public override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LeaderboardMoreEntriesForwardQuery) {
			return false
		}
		if (leaderboardName != other.leaderboardName) {
			return false
		}
		if (first != other.first) {
			return false
		}
		if (after != other.after) {
			return false
		}
		return true
	}

	public override fun hashCode(): Int {
		val leaderboardNameHash = leaderboardName.hashCode()
		val firstHash = first?.hashCode() ?: 0
		val afterHash = after?.hashCode() ?: 0
		// This is the usual 31-based fold; with first and after both null the hash is
		// leaderboardNameHash * 961.
		return (((leaderboardNameHash * 31) + firstHash) * 31) + afterHash
	}

	public override fun toString(): String =
		"LeaderboardMoreEntriesForwardQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"

	public data class Data(
		public val ngpLeaderboard: NgpLeaderboard?,
	) : Query.Data

	public data class NgpLeaderboard(
		public val __typename: String,
		public val onNGPLeaderboard: OnNGPLeaderboard?,
	)

	/**
	 * moreEntries is nullable, so a leaderboard can come back without an entries page.
	 */
	public data class OnNGPLeaderboard(
		public val name: String,
		public val moreEntries: MoreEntries?,
	)

	/**
	 * The leaderboardEntries fragment holds this page's pageInfo, with its cursors and has-next
	 * flags, along with the entry edges.
	 */
	public data class MoreEntries(
		public val __typename: String,
		public val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries,
	)

	public companion object {
		/**
		 * $first and $after are nullable here, like the constructor parameters, and are passed
		 * straight to moreEntries.
		 */
		public val OPERATION_DOCUMENT: String =
			"query LeaderboardMoreEntriesForward(\$leaderboardName: ID!, \$first: Int, \$after: String) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(first: \$first, after: \$after) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

		private const val NAME_KEY: Long = -6456480706153707694L

		// Decodes an obfuscated string; the shared cipher state lives in com.d.e.SeedXorDecoderState.
		private fun decodeName(encoded: String, offset: Int): String {
			val chars = encoded.toCharArray()
			synchronized(com.d.e.SeedXorDecoderState.LOCK) {
				val decoded = com.d.e.SeedXorDecoderState.prepare(NAME_KEY, chars, offset)
				// Starting at 4 means the loop never rewrites the header chars, so decoded[index %
				// 4] always reads an unchanged header char. decoded needs at least four chars, or
				// the final String call gets a negative count and throws.
				com.d.e.SeedXorDecoderState.index = 4
				while (com.d.e.SeedXorDecoderState.index < decoded.size) {
					com.d.e.SeedXorDecoderState.offset = com.d.e.SeedXorDecoderState.index - 4
					val index = com.d.e.SeedXorDecoderState.index
					// Index 4 XORs with decoded[0] and 0 * NAME_KEY, index 5 with decoded[1] and
					// NAME_KEY, and index 9 with decoded[1] and 5 * NAME_KEY. toInt().toChar()
					// keeps only the low 16 bits.
					decoded[index] = (decoded[index].code.toLong()
						xor decoded[index % 4].code.toLong()
						xor (com.d.e.SeedXorDecoderState.offset * NAME_KEY)).toInt().toChar()
					com.d.e.SeedXorDecoderState.index++
				}
				// The first four characters are the cipher header.
				return String(decoded, 4, decoded.size - 4)
			}
		}
	}
}
