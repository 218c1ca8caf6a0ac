/*
 * Models a GraphQL mutation that deletes a progress save slot by its client id, optionally passing
 * the snapshot id the caller last saw. Apollo calls serializeVariables to write the two ids and
 * uses adapter() to parse the response into the nested classes. Data is the root data and wraps
 * an NgpProgress_deleteSlot instance, which holds the result's __typename plus one nullable field
 * per possible result type: conflict (OnNGPProgress_SlotConflictError, carrying the current
 * snapshot as CurrentSnapshot), success (OnNGPProgress_DeleteSlotSuccess) and validation error
 * (OnNGPProgress_ValidationError). The companion supplies the string decoder that rootField uses
 * to build the root field name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.KeyEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.NgpProgressDeleteSlotMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressDeleteSlotMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpProgressDeleteSlotMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.MutationType
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

/**
 * slotName maps to the required ID! variable and snapShotId to the optional ID variable, so a null
 * snapShotId sends the delete without a current snapshot id; equality and hashing cover exactly
 * these two fields.
 */
class NgpProgressDeleteSlotMutation(
    private val slotName: String,
    private val snapShotId: String?,
) : Mutation<NgpProgressDeleteSlotMutation.Data> {

    fun slotName(): String = slotName

    fun snapShotId(): String? = snapShotId

    /**
     * Fixed operation id that Apollo reports for this operation; it stays the same for every
     * instance whatever the variables.
     */
    override fun id(): String {
        return "e666ba0b541f5d98a953fa380c1cdc3f786a6be786773c426ed3d3e48f54a284"
    }

    /**
     * The selection set here must match what the adapter from adapter() reads: the conflict branch
     * selects currentSnapshot with the snapshot fragment, which CurrentSnapshot keeps as its
     * snapshot field.
     */
    override fun document(): String {
        return "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
    }

    override fun name(): String {
        return "NgpProgressDeleteSlot"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Variable writing is delegated, passing this instance so the delegate can read slotName
        // and snapShotId.
        NgpProgressDeleteSlotMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the data adapter so it reads and writes the response data as a JSON object.
        return NgpProgressDeleteSlotMutationResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        // The name is decoded from four chars with length normalizeMetaState(0) + 4; no meta bits
        // are set, so that is 0 + 4 = 4 and the whole decoded output is kept. intern() makes equal
        // names share one String instance.
        return CompiledField.Builder(
            decrypt("\u2977\u81dd\ua226\ubb72", KeyEvent.normalizeMetaState(0) + 4).intern(),
            MutationType.type(),
        )
            .selections(NgpProgressDeleteSlotMutationSelections.root())
            .build()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpProgressDeleteSlotMutation) return false
        if (slotName != other.slotName) return false
        if (snapShotId != other.snapShotId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null snapShotId adds 0, so the hash is then slotName.hashCode() * 31; this agrees with
        // equals, which treats two null ids as equal.
        return slotName.hashCode() * 31 + (snapShotId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"
    }

    /**
     * Root response data; the wrapped result is nullable, so a null ngpProgress_deleteSlot leaves
     * ngpProgressDeleteSlot() returning null.
     */
    class Data(
        private val ngpProgressDeleteSlot: NgpProgress_deleteSlot?,
    ) : Mutation.Data {

        fun ngpProgressDeleteSlot(): NgpProgress_deleteSlot? = ngpProgressDeleteSlot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (ngpProgressDeleteSlot != other.ngpProgressDeleteSlot) return false
            return true
        }

        override fun hashCode(): Int = ngpProgressDeleteSlot?.hashCode() ?: 0

        override fun toString(): String {
            return "Data(ngpProgress_deleteSlot=$ngpProgressDeleteSlot)"
        }
    }

    /**
     * __typename names the concrete result type, and each branch field is nullable, so callers
     * test which accessor is non-null before reading it.
     */
    class NgpProgress_deleteSlot(
        private val typename: String,
        private val onSlotConflictError: OnNGPProgress_SlotConflictError?,
        private val onDeleteSlotSuccess: OnNGPProgress_DeleteSlotSuccess?,
        private val onValidationError: OnNGPProgress_ValidationError?,
    ) {

        fun typename(): String = typename

        fun onSlotConflictError(): OnNGPProgress_SlotConflictError? = onSlotConflictError

        fun onDeleteSlotSuccess(): OnNGPProgress_DeleteSlotSuccess? = onDeleteSlotSuccess

        fun onValidationError(): OnNGPProgress_ValidationError? = onValidationError

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProgress_deleteSlot) return false
            if (typename != other.typename) return false
            if (onSlotConflictError != other.onSlotConflictError) return false
            if (onDeleteSlotSuccess != other.onDeleteSlotSuccess) return false
            if (onValidationError != other.onValidationError) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds each field into the running total with the factor 31, and a null branch field
            // adds 0; for example, with only typename set the result is typename.hashCode() * 31 *
            // 31 * 31.
            var result = typename.hashCode()
            result = 31 * result + (onSlotConflictError?.hashCode() ?: 0)
            result = 31 * result + (onDeleteSlotSuccess?.hashCode() ?: 0)
            result = 31 * result + (onValidationError?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NgpProgress_deleteSlot(__typename=$typename, onNGPProgress_SlotConflictError=$onSlotConflictError, onNGPProgress_DeleteSlotSuccess=$onDeleteSlotSuccess, onNGPProgress_ValidationError=$onValidationError)"
        }
    }

    /**
     * Conflict branch; its current snapshot is nullable, so a conflict can arrive without snapshot
     * data.
     */
    class OnNGPProgress_SlotConflictError(
        private val currentSnapshot: CurrentSnapshot?,
    ) {

        fun currentSnapshot(): CurrentSnapshot? = currentSnapshot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgress_SlotConflictError) return false
            if (currentSnapshot != other.currentSnapshot) return false
            return true
        }

        override fun hashCode(): Int = currentSnapshot?.hashCode() ?: 0

        override fun toString(): String {
            return "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
        }
    }

    /**
     * The current snapshot as its own __typename plus the fragment data; unlike the branch fields,
     * snapshot is non-null here.
     */
    class CurrentSnapshot(
        private val typename: String,
        private val snapshot: Snapshot,
    ) {

        fun typename(): String = typename

        fun snapshot(): Snapshot = snapshot

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSnapshot) return false
            if (typename != other.typename) return false
            if (snapshot != other.snapshot) return false
            return true
        }

        override fun hashCode(): Int = typename.hashCode() * 31 + snapshot.hashCode()

        override fun toString(): String {
            return "CurrentSnapshot(__typename=$typename, snapshot=$snapshot)"
        }
    }

    /**
     * Success branch; both ids are non-null, and lastSnapshotId is the value the delete left as
     * the slot's latest snapshot id.
     */
    class OnNGPProgress_DeleteSlotSuccess(
        private val slotClientId: String,
        private val lastSnapshotId: String,
    ) {

        fun slotClientId(): String = slotClientId

        fun lastSnapshotId(): String = lastSnapshotId

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgress_DeleteSlotSuccess) return false
            if (slotClientId != other.slotClientId) return false
            if (lastSnapshotId != other.lastSnapshotId) return false
            return true
        }

        override fun hashCode(): Int = slotClientId.hashCode() * 31 + lastSnapshotId.hashCode()

        override fun toString(): String {
            return "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
        }
    }

    /**
     * Validation-error branch; description may be null even when this branch is present.
     */
    class OnNGPProgress_ValidationError(
        private val description: String?,
    ) {

        fun description(): String? = description

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnNGPProgress_ValidationError) return false
            if (description != other.description) return false
            return true
        }

        override fun hashCode(): Int = description?.hashCode() ?: 0

        override fun toString(): String {
            return "OnNGPProgress_ValidationError(description=$description)"
        }
    }

    /**
     * The four chars are the round keys that decrypt mixes into each round.
     */
    companion object {
        private const val KEY_A = '\u276b'
        private const val KEY_B = '\u8e6b'
        private const val KEY_C = 'J'
        private const val KEY_D = '\ua187'

        // Decodes a scrambled string literal two chars at a time with a 16-round block cipher.
        private fun decrypt(input: String, length: Int): String {
            val chars = input.toCharArray()
            // The loop index lives in a shared static field, not a local, so holding this lock
            // keeps callers that use the same index from interleaving.
            synchronized(com.d.e.TeaDecoderState.LOCK) {
                val output = CharArray(chars.size)
                // The index has to be reset on every call because it keeps the value left by the
                // previous call.
                com.d.e.TeaDecoderState.index = 0
                val block = CharArray(2)
                // Reads two chars per step, so the input length must be even, or chars[index + 1]
                // goes past the end.
                while (com.d.e.TeaDecoderState.index < chars.size) {
                    block[0] = chars[com.d.e.TeaDecoderState.index]
                    block[1] = chars[com.d.e.TeaDecoderState.index + 1]
                    // Each pair starts from the same sum, and the sum falls by a fixed step after
                    // every round, so all pairs go through the same 16-round schedule.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // block[1] is updated from block[0], and then block[0] from the new
                        // block[1]; that order matters because the second step uses the value the
                        // first one just wrote. toChar() keeps only the low 16 bits of each
                        // result.
                        block[1] = (block[1].code -
                            ((block[0].code + sum) xor
                                ((block[0].code shl 4) + KEY_A.code) xor
                                ((block[0].code ushr 5) + KEY_B.code))).toChar()
                        block[0] = (block[0].code -
                            ((block[1].code + sum) xor
                                ((block[1].code shl 4) + KEY_C.code) xor
                                ((block[1].code ushr 5) + KEY_D.code))).toChar()
                        sum -= 40503
                    }
                    output[com.d.e.TeaDecoderState.index] = block[0]
                    output[com.d.e.TeaDecoderState.index + 1] = block[1]
                    com.d.e.TeaDecoderState.index += 2
                }
                // Only the first length chars are returned, so trailing chars from the last pair
                // can be dropped; a length larger than the input size would throw.
                return String(output, 0, length)
            }
        }
    }
}
