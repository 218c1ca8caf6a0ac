/*
 * Converts the NgpProgressDeleteSlot mutation's answer between JSON and model objects. Data reads
 * the nullable ngpProgress_deleteSlot field. DeleteSlotAdapter reads __typename first, then calls
 * TypenameAdapter.on once per outcome with that name, one expected type, the outcome's adapter and
 * the same reader, and stores the three results in one model. Writing goes the other way:
 * __typename first, then each outcome that is not null. The remaining private adapters handle the
 * fields inside each outcome fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.TypenameAdapter.on
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation.OnNGPProgress_SlotConflictError as SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation.OnNGPProgress_ValidationError as ValidationError
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation.OnNGPProgress_DeleteSlotSuccess as DeleteSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation.NgpProgress_deleteSlot as DeleteSlot

/** Reads and writes the answer of the NgpProgressDeleteSlot mutation. */
object NgpProgressDeleteSlotMutationResponseAdapter {
    /**
     * obj(true) reads the object into a buffer before DeleteSlotAdapter sees it, and nullable()
     * lets the whole field be null.
     */
    object Data : Adapter<NgpProgressDeleteSlotMutation.Data> by SingleFieldAdapter(
        "ngpProgress_deleteSlot", DeleteSlotAdapter.obj(true).nullable(),
        NgpProgressDeleteSlotMutation::Data, NgpProgressDeleteSlotMutation.Data::ngpProgressDeleteSlot,
    )

    private object DeleteSlotAdapter : Adapter<DeleteSlot> {
        /**
         * All three outcomes are read from one reader, after the type name, in the constructor's
         * argument order: conflict, success, validation.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlot {
            // The type name is read before any fragment, because every call to on below takes it
            // as its first argument.
            val typename = TypenameAdapter.fromJson(reader, customScalarAdapters)
            return DeleteSlot(
                typename,
                on(typename, "NGPProgress_SlotConflictError", SlotConflictErrorAdapter, reader, customScalarAdapters),
                on(typename, "NGPProgress_DeleteSlotSuccess", DeleteSlotSuccessAdapter, reader, customScalarAdapters),
                on(typename, "NGPProgress_ValidationError", ValidationErrorAdapter, reader, customScalarAdapters),
            )
        }

        /**
         * Writes only name and value pairs. The object's braces come from the obj wrapper that
         * Data puts around this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlot) {
            TypenameAdapter.toJson(writer, customScalarAdapters, value.typename())
            // A null outcome writes nothing. Each present outcome writes its fields after
            // __typename, in conflict, success, validation order.
            value.onSlotConflictError()?.let { SlotConflictErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.onDeleteSlotSuccess()?.let { DeleteSlotSuccessAdapter.toJson(writer, customScalarAdapters, it) }
            value.onValidationError()?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads the conflict error's one field, a nullable currentSnapshot object, through
     * CurrentSnapshotAdapter with buffering on.
     */
    private object SlotConflictErrorAdapter : Adapter<SlotConflictError> by SingleFieldAdapter(
        "currentSnapshot", CurrentSnapshotAdapter.obj(true).nullable(), ::SlotConflictError, SlotConflictError::currentSnapshot,
    )

    // currentSnapshot { __typename ...snapshot }
    private object CurrentSnapshotAdapter : Adapter<CurrentSnapshot> by NamedFragmentAdapter(
        SnapshotAdapter::fromJson, SnapshotAdapter::toJson, ::CurrentSnapshot, CurrentSnapshot::typename, CurrentSnapshot::snapshot,
    )

    /**
     * Reads and writes the success fragment's two non-null ID fields as plain strings.
     */
    private object DeleteSlotSuccessAdapter : Adapter<DeleteSlotSuccess> {
        private val names = listOf("slotClientId", "lastSnapshotId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotSuccess {
            var slotClientId: String? = null
            var lastSnapshotId: String? = null
            // Loops until selectName returns something other than 0 or 1, that is, -1 after the
            // last listed name. A repeated key keeps its last value.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // check throws IllegalStateException with this message when a field never appeared.
            // After both checks the compiler treats the locals as non-null, so no !! is needed.
            check(slotClientId != null) { "slotClientId was not found" }
            check(lastSnapshotId != null) { "lastSnapshotId was not found" }
            return DeleteSlotSuccess(slotClientId, lastSnapshotId)
        }

        /**
         * The write order here is fixed, slotClientId then lastSnapshotId, while fromJson accepts
         * the two keys in either order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotSuccess) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId())
            writer.name("lastSnapshotId")
            StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId())
        }
    }

    /**
     * The validation error carries only description, read and written with NullableStringAdapter,
     * so a JSON null stays null.
     */
    private object ValidationErrorAdapter : Adapter<ValidationError> by SingleFieldAdapter(
        "description", NullableStringAdapter, ::ValidationError, ValidationError::description,
    )
}
