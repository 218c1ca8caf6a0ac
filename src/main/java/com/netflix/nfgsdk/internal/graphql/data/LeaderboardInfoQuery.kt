/*
 * Models a GraphQL query that fetches a leaderboard's name and total entry count by leaderboard
 * name. Apollo writes leaderboardName through the variables adapter and parses the reply into
 * Data, NgpLeaderboard and OnNGPLeaderboard, whose equals and hashCode compare every field.
 * rootField takes its field name from decodeText, which XORs each char with its index times a seed
 * and with key. key is set once in the companion's init, and the loop index and seed live in
 * IndexXorDecoderState, guarded by that object's lock.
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

/** LeaderboardInfo query. */
class LeaderboardInfoQuery(val leaderboardName: String) : Query<LeaderboardInfoQuery.Data> {
	override fun id(): String = ""

	/**
	 * The selection on NGPLeaderboard is an inline fragment, so its fields sit in a separate
	 * nullable OnNGPLeaderboard inside NgpLeaderboard.
	 */
	override fun document(): String =
			"query LeaderboardInfo(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries } } }"

	override fun name(): String = "LeaderboardInfo"

	override fun serializeVariables(
			writer: JsonWriter,
			customScalarAdapters: CustomScalarAdapters,
	) {
		com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardInfoQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
	}

	override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.LeaderboardInfoQueryResponseAdapter.Data.obj()

	override fun rootField(): CompiledField {
		val fieldName = decodeText("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 11027)
		return CompiledField.Builder(
			fieldName.intern(),
			QueryType.type(),
		)
			.selections(
				com.netflix.nfgsdk.internal.graphql.data.b.LeaderboardInfoQuerySelections.root(),
			)
			.build()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is LeaderboardInfoQuery) {
			return false
		}
		return leaderboardName == other.leaderboardName
	}

	override fun hashCode(): Int = leaderboardName.hashCode()

	override fun toString(): String = "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"

	class OnNGPLeaderboard(
		val name: String,
		val totalPlayerEntries: Int?,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is OnNGPLeaderboard) {
				return false
			}
			if (name != other.name) {
				return false
			}
			if (totalPlayerEntries != other.totalPlayerEntries) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = name.hashCode()
			// A null totalPlayerEntries adds 0, so the hash is then 31 * name.hashCode(); this
			// agrees with equals, which treats two nulls as equal.
			result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)

			return result
		}

		override fun toString(): String =
				"OnNGPLeaderboard(name=$name, " + "totalPlayerEntries=$totalPlayerEntries)"
	}

	/**
	 * __typename names the concrete type returned, and onNGPLeaderboard holds the fields selected
	 * under the NGPLeaderboard inline fragment.
	 */
	class NgpLeaderboard(
		val __typename: String,
		val onNGPLeaderboard: OnNGPLeaderboard?,
	) {
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is NgpLeaderboard) {
				return false
			}
			if (__typename != other.__typename) {
				return false
			}
			if (onNGPLeaderboard != other.onNGPLeaderboard) {
				return false
			}
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)

			return result
		}

		override fun toString(): String =
				"NgpLeaderboard(__typename=$__typename, " + "onNGPLeaderboard=$onNGPLeaderboard)"
	}

	class Data(
		val ngpLeaderboard: NgpLeaderboard?,
	) : Query.Data {
		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is Data) {
				return false
			}
			if (ngpLeaderboard != other.ngpLeaderboard) {
				return false
			}
			return true
		}

		/**
		 * A null ngpLeaderboard hashes to 0, and equals treats two null values as equal.
		 */
		override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

		override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
	}

	companion object {
		@JvmStatic

		private var key: Long = 0

		private fun initKey() {
			key = 6391846181609410057
		}

		/** Decodes an obfuscated string literal with a position-dependent XOR. */
		@JvmStatic
		private fun decodeText(str: String, seed: Int): String {
			val data = str.toCharArray()
			// The index and seed are static fields on IndexXorDecoderState, so the lock keeps
			// concurrent callers from overwriting each other's loop state.
			synchronized(com.d.e.IndexXorDecoderState.LOCK) {
				com.d.e.IndexXorDecoderState.seed = seed
				val out = CharArray(data.size)
				com.d.e.IndexXorDecoderState.index = 0
				while (com.d.e.IndexXorDecoderState.index < data.size) {
					// At index 0 the product is 0, so out[0] is data[0] xor key; at index 3, 3 *
					// seed is XORed in as well. toInt().toChar() keeps only the low 16 bits, so
					// only the low 16 bits of key and of each product matter, and an Int overflow
					// in index * seed leaves those bits unchanged.
					out[com.d.e.IndexXorDecoderState.index] =
							((
								data[com.d.e.IndexXorDecoderState.index].toLong()
									xor (
										com.d.e.IndexXorDecoderState.index *
											com.d.e.IndexXorDecoderState.seed
									).toLong()
									xor key
							).toInt().toChar())
					++com.d.e.IndexXorDecoderState.index
				}
				return String(out)
			}
		}

		/**
		 * Runs after key's initializer, so key already holds the value from initKey when rootField
		 * first calls decodeText.
		 */
		init {
			initKey()
		}
	}
}
