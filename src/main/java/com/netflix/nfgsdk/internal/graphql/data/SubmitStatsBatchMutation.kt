/*
 * Defines the Apollo mutation that submits a batch of stat values and receives a list of outcomes
 * typed by the statOutcome fragment. SubmitStatsBatchMutationVariablesAdapter writes the variables
 * from statsArray, and SubmitStatsBatchMutationResponseAdapter reads the response into Data, whose
 * list holds SubmitStatValue entries. The root field's name comes from decodeText, which runs
 * sixteen subtract-shift-XOR rounds on each pair of chars using four key chars that the companion
 * sets up when it initializes. The mutation and its result types write out field-based equality by
 * hand.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.TeaDecoderState
import com.netflix.nfgsdk.internal.graphql.data.b.SubmitStatsBatchMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.c.SubmitStatsBatchMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.SubmitStatsBatchMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.MutationType

/** SubmitStatsBatch mutation. */
class SubmitStatsBatchMutation(val statsArray: List<com.netflix.nfgsdk.internal.graphql.data.d.NGPStat_SubmitStatValueInput>) :
    Mutation<SubmitStatsBatchMutation.Data> {

    override fun id(): String = ""

    /**
     * The statOutcome fragment selects the stat name and the values only for a success, and only
     * __typename for the two error types.
     */
    override fun document(): String =
        "mutation SubmitStatsBatch(\$statsArray: [NGPStat_SubmitStatValueInput!]!) { ngpStat_submitStatValues(data: \$statsArray) { __typename ...statOutcome } }  fragment statOutcome on NGPStat_SubmitStatValueOutcome { __typename ... on NGPStat_SubmitStatValueSuccess { statDefinitionName statValue aggregatedStatValue } ... on NGPStat_UnknownStatDefinitionError { __typename } ... on NGPStat_ArchivedStatDefinitionError { __typename } }"

    override fun name(): String = "SubmitStatsBatch"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        SubmitStatsBatchMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SubmitStatsBatchMutationResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        // The length argument is the key-repeat timeout shifted right by 16, plus 4, which is 4
        // for any timeout under 65536 ms.
        val fieldName = decodeText("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4)
        return CompiledField.Builder(
            fieldName.intern(),
            MutationType.type()
        )
            .selections(
                SubmitStatsBatchMutationSelections.root()
            )
            .build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubmitStatsBatchMutation) {
            return false
        }
        // List equality compares elements in order, so the same stats in another order make a
        // different mutation.
        return statsArray == other.statsArray
    }

    override fun hashCode(): Int = statsArray.hashCode()

    override fun toString(): String = "SubmitStatsBatchMutation(statsArray=$statsArray)"

    class SubmitStatValue(
        val __typename: String,
        val statOutcome: com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SubmitStatValue) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (statOutcome != other.statOutcome) {
                return false
            }
            return true
        }

        /**
         * Combines both fields that equals compares: the typename's hash times 31, plus the
         * outcome's hash.
         */
        override fun hashCode(): Int =
            __typename.hashCode() * 31 + statOutcome.hashCode()

        override fun toString(): String = "NgpStat_submitStatValue(__typename=$__typename, " +
            "statOutcome=$statOutcome)"
    }

    class Data(val ngpStat_submitStatValues: List<SubmitStatValue>) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (ngpStat_submitStatValues != other.ngpStat_submitStatValues) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = ngpStat_submitStatValues.hashCode()

        override fun toString(): String = "Data(ngpStat_submitStatValues=" +
            "$ngpStat_submitStatValues)"
    }

    /**
     * The four key chars start at zero and get their values from setKeys in the init block at the
     * end; because that block comes after these initializers, the zeros never overwrite the keys.
     */
    companion object {
        @JvmStatic

        private var keyA: Char = 0.toChar()

        @JvmStatic

        private var keyB: Char = 0.toChar()

        @JvmStatic

        private var keyC: Char = 0.toChar()

        @JvmStatic

        private var keyD: Char = 0.toChar()

        private fun setKeys() {
            keyC = '\uf818'
            keyA = '\ua6ed'
            keyB = '\ud962'
            keyD = '\u52c1'
        }

        /** Decodes an obfuscated string literal, two chars per round. */
        @JvmStatic
        private fun decodeText(str: String, key: Int): String {
            // Chars are taken two at a time, so data needs an even length, and key must not exceed
            // that length.
            val data = str.toCharArray()
            // The lock covers TeaDecoderState.index, a shared static field.
            synchronized(TeaDecoderState.LOCK) {
                val out = CharArray(data.size)
                TeaDecoderState.index = 0
                val tmp = CharArray(2)
                while (TeaDecoderState.index < data.size) {
                    val s1 = keyA
                    val s2 = keyB
                    val s3 = keyC
                    val s4 = keyD
                    tmp[0] = data[TeaDecoderState.index]
                    tmp[1] = data[TeaDecoderState.index + 1]
                    // fsum starts at 58224 and drops by 40503 each round, so round two uses 17721
                    // and after sixteen rounds it is -589824.
                    var fsum = 58224
                    for (i in 0 until 16) {
                        // Infix xor binds more loosely than plus, so the char plus fsum is summed
                        // first and then XORed with the two shifted terms; toChar keeps the low 16
                        // bits, so the subtraction wraps modulo 65536.
                        tmp[1] =
                            (
                                tmp[1].toInt() -
                                    (
                                        tmp[0].toInt() + fsum xor
                                            (tmp[0].toInt().shl(4) + s2.toInt()) xor
                                            (tmp[0].toInt().ushr(5) + s3.toInt())
                                        )
                                ).toChar()
                        // Uses the already updated second char and key chars A and D, so within a
                        // round the two updates must stay in this order.
                        tmp[0] =
                            (
                                tmp[0].toInt() -
                                    (
                                        tmp[1].toInt() + fsum xor
                                            (tmp[1].toInt().shl(4) + s1.toInt()) xor
                                            (tmp[1].toInt().ushr(5) + s4.toInt())
                                        )
                                ).toChar()
                        fsum -= 40503
                    }
                    out[TeaDecoderState.index] = tmp[0]
                    out[TeaDecoderState.index + 1] = tmp[1]
                    TeaDecoderState.index += 2
                }
                // Returns the first key chars of the decoded array.
                return String(out, 0, key)
            }
        }

        init {
            setKeys()
        }
    }
}
