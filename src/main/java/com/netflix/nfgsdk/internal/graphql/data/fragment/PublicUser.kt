/*
 * Converts a public user between JSON and PublicUser. A user has a required id and an optional
 * publicIdentity, whose __typename is required and whose handle holds an optional fullHandle.
 * PublicUserAdapter reads the outer fields, and for publicIdentity it wraps the private
 * PublicIdentityAdapter in obj().nullable() where it is used. A JSON null then gives null, and an
 * object is opened and closed around that adapter's field loop. Both adapters expect the caller to
 * have opened the enclosing object before reading or writing.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.SingleFieldAdapter

/** The `publicUser` fragment. */
data class PublicUser(
    val id: String,
    val publicIdentity: PublicIdentity?,
) : Fragment.Data {
    data class PublicIdentity(
        val __typename: String,
        val handle: Handle?,
    )

    data class Handle(
        val fullHandle: String?,
    )
}

/** Reads and writes the `publicUser` fields of the current object. */
object PublicUserAdapter : Adapter<PublicUser> {
    private val names = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
        var id: String? = null
        var publicIdentity: PublicUser.PublicIdentity? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // An absent publicIdentity and a JSON null one both leave the local null.
                1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is the only required outer field, and its absence throws before the !! runs.
        checkFieldNotMissing(id, "id")
        return PublicUser(id!!, publicIdentity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("publicIdentity")
        PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
    }

    /**
     * Private, so only PublicUserAdapter reaches it, and always through obj().nullable().
     */
    private object PublicIdentityAdapter : Adapter<PublicUser.PublicIdentity> {
        private val names = listOf("__typename", "handle")
        /**
         * A nullable single-field object, so a JSON null handle gives null, and a present one
         * carries the optional fullHandle.
         */
        private val handleAdapter =
            SingleFieldAdapter("fullHandle", NullableStringAdapter, PublicUser::Handle, PublicUser.Handle::fullHandle).obj().nullable()

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.PublicIdentity {
            var typename: String? = null
            var handle: PublicUser.Handle? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handle = handleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename must be present inside any non-null publicIdentity, while a missing
            // handle stays null.
            checkFieldNotMissing(typename, "__typename")
            return PublicUser.PublicIdentity(typename!!, handle)
        }

        /**
         * Writes __typename first and handle second, with a null handle written as an explicit
         * JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser.PublicIdentity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("handle")
            handleAdapter.toJson(writer, customScalarAdapters, value.handle)
        }
    }
}
