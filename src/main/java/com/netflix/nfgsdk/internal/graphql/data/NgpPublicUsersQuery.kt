/*
 * Defines a GraphQL query that fetches public user records for a list of user IDs, plus the types
 * the Apollo runtime parses its response into. The query object supplies the operation text and
 * name. It hands variable writing to a generated variables adapter and response reading to a
 * generated response adapter. It builds its root field from the generated selection set and the
 * query type. The companion object holds shared key state and a locked character decoder, which
 * rootField uses to produce the root field's name on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.NgpPublicUsersQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPublicUsersQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpPublicUsersQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryType

/**
 * userIds is the only query variable; as a data class, two queries built from equal ID lists
 * compare equal.
 */
data class NgpPublicUsersQuery(
    val userIds: List<String>,
) : Query<NgpPublicUsersQuery.Data> {
    override fun id(): String = ""

    /**
     * The operation returns one entry per requested ID: either a found user with its public
     * handle, or one of two error shapes that carry the failing userId and a localized message.
     */
    override fun document(): String =
        "query NgpPublicUsers(${'$'}userIds: [ID!]!) { ngpPublicUsers(userIds: ${'$'}userIds) { __typename ... on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPublicUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUserLookupError { __typename userId localizedDescription { value } } } }"

    override fun name(): String = "NgpPublicUsers"

    /**
     * Delegates to the generated variables adapter and passes this query, so userIds is written as
     * the $userIds variable.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = NgpPublicUsersQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = NgpPublicUsersQueryResponseAdapter.Data.obj()

    /**
     * The name is decoded afresh on each call and then interned, so repeated calls share one
     * String instance.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = decode(
                    "",
                    "",
                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53530).toChar(),
                    "",
                    -1 - ExpandableListView.getPackedPositionChild(0L),
                ).intern(),
                type = QueryType.type(),
            ).selections(NgpPublicUsersQuerySelections.root())
            .build()

    /**
     * Both the list and its elements are nullable, so callers must handle a missing list as well
     * as null entries.
     */
    data class Data(
        val ngpPublicUsers: List<NgpPublicUser?>?,
    ) : Query.Data

    /**
     * Carries __typename alongside three nullable fragment fields, one for each possible result
     * type in the operation text.
     */
    data class NgpPublicUser(
        val __typename: String,
        val onNGPPublicUser: OnNGPPublicUser?,
        val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
        val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
    )

    data class OnNGPPublicUser(
        val id: String,
        val publicIdentity: PublicIdentity?,
    )

    data class PublicIdentity(
        val __typename: String,
        val handle: Handle?,
    )

    data class Handle(
        val fullHandle: String?,
    )

    data class OnNGPPublicUserNotFoundError(
        val __typename: String,
        val userId: String,
        val localizedDescription: LocalizedDescription?,
    )

    data class LocalizedDescription(
        val value: String?,
    )

    data class OnNGPPublicUserLookupError(
        val __typename: String,
        val userId: String,
        val localizedDescription: LocalizedDescription1?,
    )

    /**
     * Matches LocalizedDescription field for field, but belongs to the lookup-error fragment as a
     * separate type.
     */
    data class LocalizedDescription1(
        val value: String?,
    )

    companion object {
        /**
         * These three values are XORed into every decoded character, and only resetXorKeys assigns
         * them.
         */
        private var xorKeyInt: Int = 0

        private var xorKeyChar: Char = '\u0000'

        private var xorKeyLong: Long = 0

        private fun resetXorKeys() {
            xorKeyInt = 0
            xorKeyChar = '\u0000'
            xorKeyLong = -2526734440199731911L
        }

        init {
            resetXorKeys()
        }

        // Decodes an obfuscated string constant.
        private fun decode(
            encryptedInput: String?,
            encryptionMultiplier: String?,
            startSeedChar: Char,
            seedCharSlope: String?,
            xor: Int,
        ): String {
            // All three string arguments must be non-null, or the !! operators throw before the
            // lock is taken.
            val startSeedSlope = seedCharSlope!!.toCharArray()
            val seed = encryptionMultiplier!!.toCharArray()
            val encryptedChars = encryptedInput!!.toCharArray()
            val decryptedChars: String
            // LcgDecoderState holds a global index and scratch value, so the lock stops concurrent
            // decodes from overwriting each other's loop position.
            synchronized(com.d.e.LcgDecoderState.LOCK) {
                val seedArray = seed.clone()
                val intermediateArray = startSeedSlope.clone()
                seedArray[0] = (startSeedChar.code xor seedArray[0].code).toChar()
                intermediateArray[2] =
                    (
                        intermediateArray[2].code +
                            xor
                    ).toChar()
                val decryptedArray = CharArray(encryptedChars.size)
                com.d.e.LcgDecoderState.index = 0
                while (com.d.e.LcgDecoderState.index < encryptedChars.size) {
                    // i and j are the slots two and three ahead, modulo 4, so the four-slot state
                    // rotates as the index advances.
                    val i = (com.d.e.LcgDecoderState.index + 2) % 4
                    val j = (com.d.e.LcgDecoderState.index + 3) % 4
                    // Each step computes seed*32718 + carry; the remainder mod 65535 becomes the
                    // next value, and the quotient becomes the new carry. For example, seed 3 with
                    // carry 5 gives 98159, so next is 32624 and carry is 1.
                    com.d.e.LcgDecoderState.next =
                        ((
                            (
                                seedArray[com.d.e.LcgDecoderState.index % 4].code *
                                    32718 +
                                    intermediateArray[i].code
                            ) %
                                65535
                        ).toChar())
                    intermediateArray[j] =
                        ((
                            (
                                seedArray[j].code *
                                    32718 +
                                    intermediateArray[i].code
                            ) /
                                65535
                        ).toChar())
                    seedArray[j] = com.d.e.LcgDecoderState.next
                    // Each output character is the input character XORed with the fresh generator
                    // value and the three key values; converting back through toInt().toChar()
                    // keeps only the low 16 bits.
                    decryptedArray[com.d.e.LcgDecoderState.index] =
                        (
                            encryptedChars[com.d.e.LcgDecoderState.index].code
                                .toLong() xor seedArray[j].code.toLong() xor xorKeyLong xor xorKeyInt.toLong() xor xorKeyChar.code.toLong()
                        ).toInt()
                            .toChar()
                    com.d.e.LcgDecoderState.index++
                }
                // The string is built while the lock is still held and is returned after the lock
                // is released.
                decryptedChars = String(decryptedArray)
            }
            return decryptedChars
        }
    }
}
