/*
 * Defines the Apollo query that reloads the account: its owner guid and profiles, and for each
 * profile its flags, language, public identity settings and an avatar URL at the dimension given
 * in avatarDimension. The document inlines the accountFields and profileFields fragments, and Data
 * wraps the account with its __typename and an AccountFields value.
 * RefreshAccountQueryVariablesAdapter writes the variables by reading this instance, and
 * RefreshAccountQueryResponseAdapter reads the response. Most methods step two companion counters
 * whose parities keep their throwing branches unreachable. rootField decodes its name from a pair
 * of ints with a Feistel-style loop under FeistelDecoderState's lock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.FeistelDecoderState
import com.netflix.nfgsdk.internal.graphql.data.c.RefreshAccountQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.RefreshAccountQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.d.QueryType
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/**
 * RefreshAccountQuery
 */
class RefreshAccountQuery(
    private val avatarDimension: ProfileAvatarDimension,
) : Query<RefreshAccountQuery.Data> {
    companion object {
        /**
         * Empty until initKeyTable runs in init; unscrambleIds works on a clone, so whatever
         * scheduleKey does to its argument leaves this table unchanged.
         */
        private var keyTable = intArrayOf()
        // Opaque-predicate counters: counterA stays odd and counterB even,
        // so the throwing branches below are never taken.
        private var counterB = 0
        private var counterA = 1

        init {
            initKeyTable()
            // Worked number: counterA is 1, so i is 56, which is even; counterB becomes 56 and
            // nothing is thrown.
            val i = counterA + 55
            counterB = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initKeyTable() {
            keyTable = intArrayOf()
        }
    }

    /**
     * Worked number right after init: counterA 1 plus 43 gives 44, which is even, so counterB
     * becomes 44 and the dimension is returned.
     */
    fun avatarDimension(): ProfileAvatarDimension {
        val i = counterA + 43
        counterB = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return avatarDimension
    }

    /**
     * Both steps add an odd number to the odd counterA, so i and i2 are even and the empty id is
     * returned.
     */
    override fun id(): String {
        val i = counterA + 103
        counterB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val i2 = counterA + 85
        counterB = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return ""
    }

    override fun document(): String {
        val i = counterA + 11
        counterB = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // The $avatarDimension placeholder must match the variable the variables adapter writes;
        // only the avatar field inside profileFields uses it.
        return "query RefreshAccount(\$avatarDimension: ProfileAvatarDimension!) { account { __typename ...accountFields } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }".also {
            val i = counterB + 115
            counterA = i % 128
            @Suppress("unused")
            val n = i % 2
        }
    }

    override fun name(): String {
        val i = counterB + 65
        counterA = i % 128
        @Suppress("unused")
        val n2 = i % 2
        return "RefreshAccount".also {
            val i = counterA + 17
            counterB = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    /**
     * The variables are written before the parity check; counterB is even, so i is odd, counterA
     * stays odd and nothing is thrown.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        val i = counterB + 97
        counterA = i % 128
        RefreshAccountQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun adapter(): Adapter<Data> {
        val i = counterB + 113
        counterA = i % 128
        @Suppress("unused")
        val n = i % 2
        return RefreshAccountQueryResponseAdapter.Data.obj()
    }

    /**
     * The length argument is the scroll default delay shifted right by 16, plus 4, which is 4 for
     * any delay under 65536 ms; two ints decode to exactly four chars.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = unscrambleIds(intArrayOf(587669730, 285645342), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4).intern(),
            type = QueryType.type()
        ).selections(com.netflix.nfgsdk.internal.graphql.data.b.RefreshAccountQuerySelections.root()).build().also {
            val i = counterA + 121
            counterB = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    /**
     * Each pair of ints is one block that yields four 16-bit chars, so the array must have an even
     * length and len can be at most twice its size.
     */
    private fun unscrambleIds(scrambledStrings: IntArray, len: Int): String {

        // The lock covers index, left and right, which are static fields of FeistelDecoderState
        // shared by every caller.
        synchronized(FeistelDecoderState.LOCK) {
            val bytes = CharArray(4)
            val result = CharArray(scrambledStrings.size shl 1)
            val key = keyTable.clone()
            FeistelDecoderState.index = 0
            while (FeistelDecoderState.index < scrambledStrings.size) {

                // Splits each int into its high and low 16 bits, high first.
                bytes[0] = (scrambledStrings[FeistelDecoderState.index] shr 16).toChar()
                bytes[1] = scrambledStrings[FeistelDecoderState.index].toChar()
                bytes[2] = (scrambledStrings[FeistelDecoderState.index + 1] shr 16).toChar()
                bytes[3] = scrambledStrings[FeistelDecoderState.index + 1].toChar()

                // Rebuilds the two 32-bit halves: the first char is shifted left by 16 and the
                // second is added.
                FeistelDecoderState.left = (bytes[0].code shl 16) + bytes[1].code
                FeistelDecoderState.right = (bytes[2].code shl 16) + bytes[3].code
                FeistelDecoderState.scheduleKey(key)

                var roundKey = 0
                // Sixteen rounds: XOR the left half with that round's key, put it through round
                // and XOR the result into the right half, then swap the halves.
                while (roundKey < 16) {
                    FeistelDecoderState.left = FeistelDecoderState.left xor key[roundKey]
                    FeistelDecoderState.right = FeistelDecoderState.round(FeistelDecoderState.left) xor FeistelDecoderState.right
                    var temp = FeistelDecoderState.left
                    FeistelDecoderState.left = FeistelDecoderState.right
                    FeistelDecoderState.right = temp
                    roundKey++
                }

                // Undoes the last round's swap before the final XORs with key[16] and key[17].
                run{
                    val temp = FeistelDecoderState.left
                    FeistelDecoderState.left = FeistelDecoderState.right
                    FeistelDecoderState.right = temp
                }


                // Reads entries 16 and 17 after round keys 0 to 15, so the key copy needs at least
                // 18 entries.
                FeistelDecoderState.right = FeistelDecoderState.right xor key[16]
                FeistelDecoderState.left = FeistelDecoderState.left xor key[17]

                // Splits each half back into two 16-bit chars, high part first, in the same order
                // as the input split.
                bytes[0] = ((FeistelDecoderState.left ushr 16) and 0xFFFF).toChar()
                bytes[1] = (FeistelDecoderState.left and 0xFFFF).toChar()
                bytes[2] = ((FeistelDecoderState.right ushr 16) and 0xFFFF).toChar()
                bytes[3] = (FeistelDecoderState.right and 0xFFFF).toChar()


                FeistelDecoderState.scheduleKey(key)
                // The block at index i fills result positions 2i to 2i+3; the second block, at
                // index 2, fills positions 4 to 7.
                result[FeistelDecoderState.index shl 1] = bytes[0]
                result[(FeistelDecoderState.index shl 1) + 1] = bytes[1]
                result[(FeistelDecoderState.index shl 1) + 2] = bytes[2]
                result[(FeistelDecoderState.index shl 1) + 3] = bytes[3]

                FeistelDecoderState.index += 2
            }

            // Keeps only the first len chars of the decoded output.
            return String(result, 0, len)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RefreshAccountQuery) {
            val i = counterA + 117
            counterB = i % 128
            @Suppress("unused")
            val n = i % 2
            return false
        }

        // counterB is even, so i is odd and this returns false whenever the dimensions differ; the
        // counter step does not change the outcome.
        if (avatarDimension != other.avatarDimension) {
            val i = counterB + 117
            counterA = i % 128
            return i % 2 == 0
        }
        return true
    }

    /**
     * The hash is the dimension's hash alone; the also block only steps the counters.
     */
    override fun hashCode(): Int = avatarDimension.hashCode().also {
        val i = counterA + 27
        counterB = i % 128
        @Suppress("unused")
        val n = i % 2
        return@also let {
            val i = counterB + 51
            counterA = i % 128
            @Suppress("unused")
            val n = i % 2
        }
    }
    override fun toString(): String = "RefreshAccountQuery(avatarDimension=$avatarDimension)".also {
        val i = counterA + 1
        counterB = i % 128
        @Suppress("unused")
        val n = i % 2
    }

    /**
     * account is nullable, so Data can carry no account.
     */
    data class Data(
        val account: Account?,
    ) : Query.Data {
        
    }

    data class Account(
        val __typename: String,
        val accountFields: AccountFields,
    ) {
        
    }
}
