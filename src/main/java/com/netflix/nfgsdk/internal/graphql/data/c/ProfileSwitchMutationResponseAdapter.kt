/*
 * Parses the profile-switch mutation's response and writes it back. Data holds one nullable,
 * buffered object whose __typename, compared with the names of two schema types, chooses a success
 * branch or a failure branch through InlineFragmentsAdapter. The success branch nests an access
 * token, a profile and an optional authenticated user, while the failure branch carries a reason
 * and an optional localized string. Branch adapters read and write the parent object's keys
 * directly, and the buffering from obj(true) lets the matching branch reread that object from its
 * start.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchFailure

/** Reads and writes the ProfileSwitch operation's response. */
object ProfileSwitchMutationResponseAdapter {
    /**
     * Because the inner adapter is nullable, {"ngpProfileSwitch": null} or a missing key yields
     * Data with a null field instead of failing SingleFieldAdapter's check.
     */
    object Data : Adapter<ProfileSwitchMutation.Data> by SingleFieldAdapter(
        "ngpProfileSwitch", NgpProfileSwitchAdapter.obj(true).nullable(), ProfileSwitchMutation::Data, ProfileSwitchMutation.Data::ngpProfileSwitch,
    )

    /**
     * Type conditions come from the schema types' names rather than literals; a typename matching
     * neither, say "SomeOtherType", leaves both branches null.
     */
    object NgpProfileSwitchAdapter : Adapter<ProfileSwitchMutation.NgpProfileSwitch> by InlineFragmentsAdapter(
        NGPProfileSwitchSuccess.type().name, OnNGPProfileSwitchSuccessAdapter,
        NGPProfileSwitchFailure.type().name, OnNGPProfileSwitchFailureAdapter,
        ProfileSwitchMutation::NgpProfileSwitch,
        { Triple(it.__typename, it.onNGPProfileSwitchSuccess, it.onNGPProfileSwitchFailure) },
    )

    /** The NGPProfileSwitchSuccess branch, read from and written into its parent's object. */
    object OnNGPProfileSwitchSuccessAdapter : Adapter<ProfileSwitchMutation.OnNGPProfileSwitchSuccess> {
        // The order of these keys fixes the indices matched in fromJson.
        private val names = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.OnNGPProfileSwitchSuccess {
            var accessToken: ProfileSwitchMutation.AccessToken? = null
            var ngpProfile: ProfileSwitchMutation.NgpProfile? = null
            var ngpAuthenticatedUser: ProfileSwitchMutation.NgpAuthenticatedUser? = null
            // accessToken and ngpProfile are nested objects opened by obj(); ngpAuthenticatedUser
            // may be absent or null.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> accessToken = AccessTokenAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = NgpProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> ngpAuthenticatedUser = NgpAuthenticatedUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both required fields are checked before the !! below, so a missing one fails with
            // its field name instead of a bare null-pointer error.
            checkFieldNotMissing(accessToken, "accessToken")
            checkFieldNotMissing(ngpProfile, "ngpProfile")
            return ProfileSwitchMutation.OnNGPProfileSwitchSuccess(accessToken!!, ngpProfile!!, ngpAuthenticatedUser)
        }

        // Writes all three keys in a fixed order, with ngpAuthenticatedUser as JSON null when
        // absent.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchMutation.OnNGPProfileSwitchSuccess) {
            writer.name("accessToken")
            AccessTokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("ngpProfile")
            NgpProfileAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
            writer.name("ngpAuthenticatedUser")
            NgpAuthenticatedUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
        }
    }

    /**
     * token is non-null, so an access token object without it fails with "token was not found".
     */
    private val AccessTokenAdapter = SingleFieldAdapter("token", StringAdapter, ProfileSwitchMutation::AccessToken, ProfileSwitchMutation.AccessToken::token)

    /**
     * Reads the authenticated user's id, which is required once the object itself is present; the
     * object as a whole may be null because the call sites add nullable().
     */
    private val NgpAuthenticatedUserAdapter = SingleFieldAdapter("id", StringAdapter, ProfileSwitchMutation::NgpAuthenticatedUser, ProfileSwitchMutation.NgpAuthenticatedUser::id)

    object NgpProfileAdapter : Adapter<ProfileSwitchMutation.NgpProfile> {
        private val names = listOf("id", "loggingId")

        // Both id and loggingId are required strings; the first missing one fails
        // checkFieldNotMissing.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.NgpProfile {
            var id: String? = null
            var loggingId: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkFieldNotMissing(id, "id")
            checkFieldNotMissing(loggingId, "loggingId")
            return ProfileSwitchMutation.NgpProfile(id!!, loggingId!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchMutation.NgpProfile) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("loggingId")
            StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
        }
    }

    /** The NGPProfileSwitchFailure branch, read from and written into its parent's object. */
    object OnNGPProfileSwitchFailureAdapter : Adapter<ProfileSwitchMutation.OnNGPProfileSwitchFailure> {
        private val names = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchMutation.OnNGPProfileSwitchFailure {
            var reason: ProfileSwitchFailureReason? = null
            var localizedString: ProfileSwitchMutation.LocalizedString? = null
            while (true) {
                when (reader.selectName(names)) {
                    // nextString()!! reads the raw value directly, so a JSON null reason fails
                    // here rather than at checkFieldNotMissing; safeValueOf then maps the string
                    // to the enum.
                    0 -> reason = ProfileSwitchFailureReason.safeValueOf(reader.nextString()!!)
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A reason key that never appears leaves reason null and fails here.
            checkFieldNotMissing(reason, "reason")
            return ProfileSwitchMutation.OnNGPProfileSwitchFailure(reason!!, localizedString)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchMutation.OnNGPProfileSwitchFailure) {
            writer.name("reason")
            // The reason is written as its raw string, mirroring how it is read.
            writer.value(value.reason.rawValue)
            writer.name("localizedString")
            LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * value uses NullableStringAdapter, so {} and {"value": null} both give a LocalizedString with
     * a null value.
     */
    object LocalizedStringAdapter : Adapter<ProfileSwitchMutation.LocalizedString> by SingleFieldAdapter(
        "value", NullableStringAdapter, ProfileSwitchMutation::LocalizedString, ProfileSwitchMutation.LocalizedString::value,
    )
}
