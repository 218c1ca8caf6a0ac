/*
 * Converts a snapshot between JSON and Snapshot. A snapshot has a required id, a required Long
 * createTimestamp and an optional directDownload object with one required base64Data string.
 * fromJson reads the fields of an object the caller opened, and toJson writes them back in the
 * order of names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.SingleFieldAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot.DirectDownload

/** Reads and writes the snapshot fragment ([Snapshot]) inside the object that spreads it. */
object SnapshotAdapter : Adapter<Snapshot> {
    private val names = listOf("id", "createTimestamp", "directDownload")

    /**
     * base64Data goes through StringAdapter, which has no null result, so a JSON null there fails
     * even though directDownload itself may be null or absent.
     */
    private val directDownloadAdapter = SingleFieldAdapter("base64Data", StringAdapter, ::DirectDownload, DirectDownload::base64Data)
        .obj().nullable()

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Snapshot {
        var id: String? = null
        var createTimestamp: Long? = null
        var directDownload: DirectDownload? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> createTimestamp = LongAdapter.fromJson(reader, customScalarAdapters)
                2 -> directDownload = directDownloadAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // These use Kotlin's check, so a missing field throws IllegalStateException with the given
        // message. The smart cast after each check is why the return needs no !!.
        check(id != null) { "id was not found" }
        check(createTimestamp != null) { "createTimestamp was not found" }
        return Snapshot(id, createTimestamp, directDownload)
    }

    /**
     * A null directDownload is written as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Snapshot) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("createTimestamp")
        LongAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
        writer.name("directDownload")
        directDownloadAdapter.toJson(writer, customScalarAdapters, value.directDownload)
    }
}
