/*
 * Models a GraphQL mutation that sends one SyntheticAllocationPayload and reads back a nullable
 * list of testId and cell pairs. Apollo calls serializeVariables to write appData and adapter() to
 * parse the reply into Data and AllocateSyntheticTest, both through delegate adapters. rootField
 * builds the root field from a name that the companion's decode produces two chars at a time under
 * a lock. Equality, hashing and toString depend on appData alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.MutationType
import com.netflix.nfgsdk.internal.graphql.data.d.SyntheticAllocationPayload

class AllocateSyntheticTestsMutation(
        val appData: SyntheticAllocationPayload
) : Mutation<AllocateSyntheticTestsMutation.Data> {
    override fun id(): String {
        return ""
    }

    override fun document(): String {
        return "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"
    }

    override fun name(): String {
        return "AllocateSyntheticTests"
    }

    /**
     * Passes this instance so the variables adapter can read appData when it writes the $appData
     * variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        com.netflix.nfgsdk.internal.graphql.data.c.AllocateSyntheticTestsMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return com.netflix.nfgsdk.internal.graphql.data.c.AllocateSyntheticTestsMutationResponseAdapter.Data.obj()
    }

    /**
     * The name is decoded on every call, and intern() makes equal names share one String instance.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(decode("", android.os.Process.getGidForName("") + 5).intern(), MutationType.type())
            .selections(com.netflix.nfgsdk.internal.graphql.data.b.AllocateSyntheticTestsMutationSelections.root()).build()
    }

    override fun toString(): String {
        return "AllocateSyntheticTestsMutation(appData=$appData)"
    }

    override fun hashCode(): Int {
        return appData.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AllocateSyntheticTestsMutation) {
            return false
        }
        return appData == other.appData
    }

    /**
     * The list is nullable, so callers must handle null as well as an empty list.
     */
    data class Data(
            val allocateSyntheticTests: List<AllocateSyntheticTest>?
    ) : Mutation.Data

    data class AllocateSyntheticTest(
            val testId: Int,
            val cell: Int
    )

    companion object {
        /**
         * keyC and keyD mix into the second char of each pair, and keyB and keyA into the first.
         */
        private var keyA = '\u78b5'

        private var keyB = '\u9f55'

        private var keyC = '\ub7b8'

        private var keyD = '\u3339'

        // Decrypts an obfuscated string pairwise with 16 TEA-style rounds and keeps the first `length` chars.
        private fun decode(source: String?, length: Int): String {
            val source = source ?: throw NullPointerException()

            val sourceCharArray = source.toCharArray()
            val sourceLen = sourceCharArray.size

            // Locks the same object as decrypt in NgpProgressDeleteSlotMutation, so the two
            // decoders never run at the same time.
            val result = synchronized(com.d.e.TeaDecoderState.LOCK) {
                val resultCharArray = CharArray(sourceLen)
                var preIdx = 0
                var decodePair = CharArray(2)
                // Each step reads preIdx + 1, so the source length must be even, or the last read
                // goes past the end.
                while (preIdx < sourceCharArray.size) {
                    decodePair[0] = sourceCharArray[preIdx]
                    decodePair[1] = sourceCharArray[preIdx + 1]
                    // Each pair restarts at 58224 and drops by 40503 per round, giving 58224,
                    // 17721, -22782 and so on, so every pair goes through the same schedule.
                    var preIter = 58224
                    repeat(16) {
                        // decodePair[1] is updated from decodePair[0] first, and then
                        // decodePair[0] from the new decodePair[1]; swapping these steps changes
                        // the result. toChar() keeps the low 16 bits of each difference, even a
                        // negative one.
                        decodePair[1] =
                                (decodePair[1].code - (((decodePair[0].code + preIter) xor ((decodePair[0].code shl 4) + keyC.code) xor ((decodePair[0].code ushr 5) + keyD.code)))).toChar()
                        decodePair[0] =
                                (decodePair[0].code - (((decodePair[1].code + preIter) xor ((decodePair[1].code shl 4) + keyB.code) xor ((decodePair[1].code ushr 5) + keyA.code)))).toChar()
                        preIter -= 40503
                    }
                    resultCharArray[preIdx] = decodePair[0]
                    resultCharArray[preIdx + 1] = decodePair[1]
                    preIdx += 2
                }
                // Only the first length chars are kept, so trailing chars from the last pair can
                // be dropped; a length larger than the source size throws.
                val decryptedString = String(resultCharArray, 0, length)
                decryptedString
            }
            return result
        }
    }
}
