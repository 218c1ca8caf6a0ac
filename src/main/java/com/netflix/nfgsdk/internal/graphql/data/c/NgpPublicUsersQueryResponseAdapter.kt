/*
 * Parses the public-users query response, a nullable list whose entries may each be null, and
 * writes it back. Each user is a union-like object: UserAdapter reads its __typename, then
 * TypenameAdapter.on rewinds the buffered object and lets the one branch adapter whose type
 * condition matches read that object's fields, leaving the other two branch fields null. The
 * success branch nests publicIdentity and handle objects, and the lookup-error branch reuses the
 * not-found adapter, converting between the two description types. On writing, the typename comes
 * first and each non-null branch adds its own keys to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.Handle
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.LocalizedDescription1
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.NgpPublicUser
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUser
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserLookupError
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.OnNGPPublicUserNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery.PublicIdentity
import com.netflix.nfgsdk.internal.graphql.data.c.TypenameAdapter.on

/** Reads and writes the answer of the NgpPublicUsers query. */
object NgpPublicUsersQueryResponseAdapter {
    /**
     * obj(true) buffers each user object so the rewinds in on can read it again. Example: [null,
     * {"__typename":"NGPPublicUser",...}] gives a list whose first entry is null, and a null or
     * absent ngpPublicUsers passes the check because the outer adapter is nullable.
     */
    object Data : Adapter<NgpPublicUsersQuery.Data> by SingleFieldAdapter(
        "ngpPublicUsers", UserAdapter.obj(true).nullable().list().nullable(), NgpPublicUsersQuery::Data, NgpPublicUsersQuery.Data::ngpPublicUsers,
    )

    private object UserAdapter : Adapter<NgpPublicUser> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUser {
            // Reading __typename moves the reader past the start of the object, so each on call
            // that matches rewinds before its branch reads.
            val typename = TypenameAdapter.fromJson(reader, customScalarAdapters)
            // The three type conditions differ, so at most one branch is read. Example: typename
            // "NGPPublicUserLookupError" makes the first two on calls return null without touching
            // the reader, then the third rewinds and LookupErrorAdapter reads the fields. An
            // unknown typename yields a user with all three branches null.
            return NgpPublicUser(
                typename,
                on(typename, "NGPPublicUser", OnUserAdapter, reader, customScalarAdapters),
                on(typename, "NGPPublicUserNotFoundError", NotFoundAdapter, reader, customScalarAdapters),
                on(typename, "NGPPublicUserLookupError", LookupErrorAdapter, reader, customScalarAdapters),
            )
        }

        /**
         * Branch adapters write bare keys with no braces of their own, so their fields join the
         * same object as __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUser) {
            TypenameAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPPublicUser?.let { OnUserAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPPublicUserNotFoundError?.let { NotFoundAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPPublicUserLookupError?.let { LookupErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    private object OnUserAdapter : Adapter<OnNGPPublicUser> {
        private val names = listOf("id", "publicIdentity")

        /**
         * Reads keys of the enclosing user object directly, not a nested object; only id is
         * required, and a missing or null publicIdentity leaves that field null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUser {
            var id: String? = null
            var publicIdentity: PublicIdentity? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj().nullable() opens publicIdentity as a nested object, or yields null for
                    // a JSON null.
                    1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(id != null) { "id was not found" }
            return OnNGPPublicUser(id, publicIdentity)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUser) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("publicIdentity")
            PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
        }
    }

    private object PublicIdentityAdapter : Adapter<PublicIdentity> {
        private val names = listOf("__typename", "handle")

        /**
         * __typename is required here while handle may be absent; HandleAdapter's fullHandle is
         * itself nullable, so {"__typename":"X","handle":{}} gives a Handle whose fullHandle is
         * null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentity {
            var typename: String? = null
            var handle: Handle? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(typename != null) { "__typename was not found" }
            return PublicIdentity(typename, handle)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdentity) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("handle")
            HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
        }
    }

    private object HandleAdapter : Adapter<Handle> by SingleFieldAdapter(
        "fullHandle", NullableStringAdapter, ::Handle, Handle::fullHandle,
    )

    // The lookup-error branch selects the same fields as the not-found branch.
    private object LookupErrorAdapter : Adapter<OnNGPPublicUserLookupError> {
        /**
         * Reads with NotFoundAdapter, so the same required keys apply and a failure reports its
         * messages; only the description is rebuilt as LocalizedDescription1 from the same value,
         * with null staying null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            NotFoundAdapter.fromJson(reader, customScalarAdapters).let { error ->
                OnNGPPublicUserLookupError(error.__typename, error.userId, error.localizedDescription?.let { LocalizedDescription1(it.value) })
            }

        /**
         * Converts back to the not-found shape so both branches write identical keys in the same
         * order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUserLookupError) =
            NotFoundAdapter.toJson(
                writer,
                customScalarAdapters,
                OnNGPPublicUserNotFoundError(value.__typename, value.userId, value.localizedDescription?.let { LocalizedDescription(it.value) }),
            )
    }

    private object NotFoundAdapter : Adapter<OnNGPPublicUserNotFoundError> {
        private val names = listOf("__typename", "userId", "localizedDescription")

        /**
         * __typename and userId are required; localizedDescription may be absent or null, and when
         * present its value may itself be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPPublicUserNotFoundError {
            var typename: String? = null
            var userId: String? = null
            var description: LocalizedDescription? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = DescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(typename != null) { "__typename was not found" }
            check(userId != null) { "userId was not found" }
            return OnNGPPublicUserNotFoundError(typename, userId, description)
        }

        /**
         * Always writes all three keys, localizedDescription as JSON null when absent.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPPublicUserNotFoundError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("localizedDescription")
            DescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
        }
    }

    private object DescriptionAdapter : Adapter<LocalizedDescription> by SingleFieldAdapter(
        "value", NullableStringAdapter, ::LocalizedDescription, LocalizedDescription::value,
    )
}
