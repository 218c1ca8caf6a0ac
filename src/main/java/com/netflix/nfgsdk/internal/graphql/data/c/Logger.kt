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
import com.netflix.nfgsdk.internal.graphql.data.ParseError.AuthFailureError as CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException as Data
import com.netflix.nfgsdk.internal.graphql.data.ParseError.ParseError_2 as SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.ParseError.Request as ValidationError
import com.netflix.nfgsdk.internal.graphql.data.ParseError.valueOf as DeleteSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.ParseError.values as DeleteSlot

/** Reads and writes the answer of the NgpProgressDeleteSlot mutation. */
object Logger {
    object JSONException : Adapter<Data> by SingleFieldAdapter(
        "ngpProgress_deleteSlot", DeleteSlotAdapter.obj(true).nullable(), ::Data, Data::AuthFailureError,
    )

    private object DeleteSlotAdapter : Adapter<DeleteSlot> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlot {
            val typename = TypenameAdapter.fromJson(reader, customScalarAdapters)
            return DeleteSlot(
                typename,
                on(typename, "NGPProgress_SlotConflictError", SlotConflictErrorAdapter, reader, customScalarAdapters),
                on(typename, "NGPProgress_DeleteSlotSuccess", DeleteSlotSuccessAdapter, reader, customScalarAdapters),
                on(typename, "NGPProgress_ValidationError", ValidationErrorAdapter, reader, customScalarAdapters),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlot) {
            TypenameAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
            value.valueOf()?.let { SlotConflictErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.NetworkError()?.let { DeleteSlotSuccessAdapter.toJson(writer, customScalarAdapters, it) }
            value.values()?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    private object SlotConflictErrorAdapter : Adapter<SlotConflictError> by SingleFieldAdapter(
        "currentSnapshot", CurrentSnapshotAdapter.obj(true).nullable(), ::SlotConflictError, SlotConflictError::valueOf,
    )

    // currentSnapshot { __typename ...snapshot }
    private object CurrentSnapshotAdapter : Adapter<CurrentSnapshot> by NamedFragmentAdapter(
        SnapshotAdapter::fromJson, SnapshotAdapter::toJson, ::CurrentSnapshot, CurrentSnapshot::values, CurrentSnapshot::JSONException,
    )

    private object DeleteSlotSuccessAdapter : Adapter<DeleteSlotSuccess> {
        private val names = listOf("slotClientId", "lastSnapshotId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotSuccess {
            var slotClientId: String? = null
            var lastSnapshotId: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(slotClientId != null) { "slotClientId was not found" }
            check(lastSnapshotId != null) { "lastSnapshotId was not found" }
            return DeleteSlotSuccess(slotClientId, lastSnapshotId)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotSuccess) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.values())
            writer.name("lastSnapshotId")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        }
    }

    private object ValidationErrorAdapter : Adapter<ValidationError> by SingleFieldAdapter(
        "description", NullableStringAdapter, ::ValidationError, ValidationError::NetworkError,
    )
}
