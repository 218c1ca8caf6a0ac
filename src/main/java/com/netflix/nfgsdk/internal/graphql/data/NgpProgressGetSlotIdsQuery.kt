/*
 * Defines the Apollo query that lists progress slots, each with its client id and the id of its
 * current snapshot. NgpProgressGetSlotIdsQueryResponseAdapter maps the response into the nested
 * Data, NgpProgress_slot and CurrentSnapshot types. Each override returns a fixed value wrapped in
 * parity steps on two shared companion counters, and the throwing branches stay unreachable only
 * while every step keeps those parities. The root field's name is produced at call time by
 * unscramble, which holds the shared SeedXorDecoderState lock while it works. The operation has no
 * variables, so serializeVariables writes nothing.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.SeedXorDecoderState
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressGetSlotIdsQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryType

/**
 * Gets the slot client ids together with the id of each slot's current snapshot
 */
class NgpProgressGetSlotIdsQuery : Query<NgpProgressGetSlotIdsQuery.Data> {
    companion object {
        // Opaque-predicate counters: counterB stays odd and counterA even,
        // so the throwing branches below are never taken.
        private var counterA = 0
        private var counterB: Int = 1

        /**
         * Starts at zero and is set by initXorKey in the init block below, which runs after this
         * initializer because it comes later in the companion; unscramble reads it.
         */
        private var xorKey: Long = 0

        init {
            initXorKey()
            // Worked number: counterA is 0 here, so i is 73 and counterB becomes 73, which is odd.
            val i = counterA + 73
            counterB = i % 128
            @Suppress("unused")
            val n = i % 2
        }

        private fun initXorKey() {
            xorKey = -3173194375789758996L
        }
    }

    /**
     * Worked number right after init: counterB 73 plus 57 gives 130, so counterA becomes 2; then 2
     * plus 41 gives 43, which is odd, so nothing is thrown and counterB becomes 43.
     */
    override fun id(): String {
        val i = counterB + 57
        counterA = i % 128
        @Suppress("unused")
        val n = i % 2
        return "".also {
            val i = counterA + 41
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }


    /**
     * counterA is even, so adding 107 and later 89 gives odd values, and the document is returned
     * without an exception.
     */
    override fun document(): String {
        val i = counterA + 107
        counterB = i % 128
        @Suppress("unused")
        val n = i % 2
        return "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }".also {
            val i = counterA + 89
            counterB = i % 128
            if (i % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
    override fun name(): String {
        val i = counterB + 125
        counterA = i % 128
        @Suppress("unused")
        val n = i % 2
        return "NgpProgressGetSlotIds".also {
            val i = counterA + 91
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * obj() wraps the generated Data adapter so that it reads and writes a whole JSON object.
     */
    override fun adapter(): Adapter<Data> {
        val i = counterB + 113
        counterA = i % 128
        @Suppress("unused")
        val n = i % 2
        return NgpProgressGetSlotIdsQueryResponseAdapter.Data.obj().also {
            val i = counterB + 9
            counterA = i % 128
            @Suppress("unused")
            val n = i % 2

        }
    }

    /**
     * The length argument is the pressed-state duration shifted right by 16, which is 0 for any
     * duration under 65536 ms.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = unscramble("", ViewConfiguration.getPressedStateDuration() shr 16).intern(),
            type = QueryType.type()
        ).selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressGetSlotIdsQuerySelections.root()).build().also {
            val i = counterA + 61
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    private fun unscramble(scrambledString: String, keyInt: Int): String {
        val data: CharArray = scrambledString.toCharArray()
        val lenOfKey: Int = keyInt

        // The lock is needed because index and offset are static fields of the shared
        // SeedXorDecoderState, which ProfileSwitchMutation's decoder also writes; without it, two
        // threads would move each other's loop position.
        synchronized(SeedXorDecoderState.LOCK) {
            val decoded = SeedXorDecoderState.prepare(xorKey, data, lenOfKey)
            // The first four chars of the prepared array act as a seed and are not part of the
            // result, so decoding starts at index 4.
            SeedXorDecoderState.index = 4
            while (SeedXorDecoderState.index < decoded.size) {
                SeedXorDecoderState.offset = SeedXorDecoderState.index - 4

                // Each char is XORed with the seed char at index % 4 and with the low 32 bits of
                // offset times xorKey, and toChar keeps the low 16 bits; at index 5, for example,
                // offset is 1 and the seed char is at position 1.
                decoded[SeedXorDecoderState.index] = (decoded[SeedXorDecoderState.index].code xor decoded[SeedXorDecoderState.index % 4].code xor (SeedXorDecoderState.offset * xorKey).toInt()).toChar()
                SeedXorDecoderState.index++
            }
            // Drops the four seed chars, so the result is four chars shorter than the prepared
            // array.
            return String(decoded, 4, decoded.size - 4)
        }

    }

    /**
     * There are no variables, so only the counter step runs; counterA is even, so i is odd and
     * nothing is thrown.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        val i = counterA + 33
        counterB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Mirrors the document's shape: a list of slots, each with a non-null client id and a non-null
     * current snapshot that has a non-null id.
     */
    data class Data(
        val ngpProgress_slots: List<NgpProgress_slot>,
    ) : Query.Data {
        
    }

    data class NgpProgress_slot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot,
    ) {
        
    }

    data class CurrentSnapshot(
        val id: String,
    ) {
        
    }
}
