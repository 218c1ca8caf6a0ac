/*
 * Defines an Apollo GraphQL query that fetches the player-centered entries of one leaderboard,
 * limited to a maximum entry count. Apollo reads the operation text from document(), writes the
 * two variables through the variables adapter and parses the reply with the response adapter
 * returned by adapter(). The nested data classes follow the selection tree, with every level
 * nullable. rootField() builds the root field from a runtime-decoded name, the query type and the
 * generated selections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.QueryType

/**
 * The two constructor values feed $leaderboardName and $maxEntries in the operation, and they are
 * the only state that equals and hashCode compare.
 */
public class LeaderboardPlayerCenteredEntriesQuery(
	public val leaderboardName: String,
	public val maxEntries: Int,
) : Query<LeaderboardPlayerCenteredEntriesQuery.Data> {

	public override fun id(): String = ""

	public override fun document(): String = OPERATION_DOCUMENT

	public override fun name(): String = "LeaderboardPlayerCenteredEntries"

	public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
	{
		// Passes this query to the adapter, which reads the two properties and writes them as JSON
		// variables.
		com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardPlayerCenteredEntriesQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
	}

	/**
	 * obj() wraps the generated Data adapter so it reads the response's data object.
	 */
	public override fun adapter(): Adapter<Data> =
		com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardPlayerCenteredEntriesQueryResponseAdapter.Data.obj()

	public override fun rootField(): CompiledField {
		// The name comes from decodeName at call time. The mask char is computed from a view
		// configuration value. intern() makes equal names share one String instance.
		val builder = CompiledField.Builder(
			decodeName(
				"",
				"",
				(43741 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
				"",
				MotionEvent.axisFromString("") + 1
			).intern(),
			QueryType.type()
		)
		// The generated selections are attached before build(), so the returned field carries the
		// full selection tree.
		return builder.selections(com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardPlayerCenteredEntriesQuerySelections.root())
			.build()
	}

	public override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LeaderboardPlayerCenteredEntriesQuery) {
			return false
		}
		if (leaderboardName != other.leaderboardName) {
			return false
		}
		if (maxEntries != other.maxEntries) {
			return false
		}
		return true
	}

	/**
	 * For example, a name hash of 10 and maxEntries 5 give 10*31+5 = 315. Int arithmetic wraps on
	 * overflow.
	 */
	public override fun hashCode(): Int =
		leaderboardName.hashCode() * 31 + maxEntries.hashCode()

	public override fun toString(): String =
		"LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

	public data class Data(
		public val ngpLeaderboard: NgpLeaderboard?,
	) : Query.Data

	/**
	 * __typename lets the adapter fill onNGPLeaderboard only when the object matches the inline
	 * fragment on NGPLeaderboard. Otherwise that field stays null.
	 */
	public data class NgpLeaderboard(
		public val __typename: String,
		public val onNGPLeaderboard: OnNGPLeaderboard?,
	)

	public data class OnNGPLeaderboard(
		public val name: String,
		public val playerCentricEntries: PlayerCentricEntries?,
	)

	/**
	 * leaderboardEntries holds the fields of the leaderboardEntries fragment, which covers page
	 * info and edge nodes.
	 */
	public data class PlayerCentricEntries(
		public val __typename: String,
		public val leaderboardEntries: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries?,
	)

	public companion object {
		/**
		 * The fragments follow the query in the same string. maxEntries limits
		 * playerCentricEntries, while leaderboardName selects ngpLeaderboard.
		 */
		public val OPERATION_DOCUMENT: String =
			"query LeaderboardPlayerCenteredEntries(\$leaderboardName: ID!, \$maxEntries: Int!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name playerCentricEntries(maxEntries: \$maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValue player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

		private const val NAME_KEY: Long = -7556376523001551230L
		private const val NAME_MASK: Int = 0
		private const val NAME_MASK_CHAR: Char = '\u0000'

		// Decodes an obfuscated string; the shared cipher state lives in com.d.e.LcgDecoderState.
		private fun decodeName(encoded: String, seed: String, mask: Char, state: String, shift: Int): String {
			val stateChars = state.toCharArray()
			val seedChars = seed.toCharArray()
			val input = encoded.toCharArray()
			// index and next are shared static fields, so the lock keeps concurrent calls from
			// overwriting each other's loop position.
			synchronized(com.d.e.LcgDecoderState.LOCK) {
				// The clones leave the caller's arrays unchanged when the first generator slot and
				// the third carry slot are altered below.
				val generator = seedChars.clone()
				val carry = stateChars.clone()
				generator[0] = (mask.code xor generator[0].code).toChar()
				carry[2] = (carry[2].code + shift.toChar().code).toChar()
				val length = input.size
				val output = CharArray(length)
				com.d.e.LcgDecoderState.index = 0
				while (com.d.e.LcgDecoderState.index < length) {
					val index = com.d.e.LcgDecoderState.index
					// Slots rotate modulo 4: index 0 reads carry 2 and writes slot 3, and index 1
					// reads carry 3 and writes slot 0.
					val next = (index + 2) % 4
					val target = (index + 3) % 4
					// The new generator value is the remainder of generator*32718 plus carry,
					// divided by 65535, and the quotient becomes the next carry.
					com.d.e.LcgDecoderState.next = ((generator[index % 4].code * 32718 + carry[next].code) % 65535).toChar()
					carry[target] = ((generator[target].code * 32718 + carry[next].code) / 65535).toChar()
					generator[target] = com.d.e.LcgDecoderState.next
					// The XOR is taken in Long, and toInt().toChar() keeps only the low 16 bits,
					// so each output char maps to the input char at the same position.
					output[index] = (generator[target].code.toLong()
						xor input[index].code.toLong()
						xor NAME_KEY
						xor NAME_MASK.toLong()
						xor NAME_MASK_CHAR.code.toLong()).toInt().toChar()
					com.d.e.LcgDecoderState.index++
				}
				return String(output)
			}
		}
	}
}
