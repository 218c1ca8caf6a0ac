/*
 * Defines the Apollo mutation that switches to the profile given by profileGuid, optionally with
 * an access PIN, and maps the reply into Data. ProfileSwitchMutationVariablesAdapter writes the
 * variables from this instance, and ProfileSwitchMutationResponseAdapter reads the response. The
 * reply is either a success, carrying an access token, a profile and an authenticated user, or a
 * failure, carrying a reason and optional localized text, and __typename tells the two apart. The
 * root field's name is decoded at call time in the companion under the shared SeedXorDecoderState
 * lock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.view.ViewConfiguration

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.SeedXorDecoderState
import com.netflix.nfgsdk.internal.graphql.data.b.ProfileSwitchMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.c.ProfileSwitchMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.ProfileSwitchMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.d.MutationType

class ProfileSwitchMutation(val profileGuid: String, val profileAccessPin: String?) : Mutation<ProfileSwitchMutation.Data> {

    override fun id(): String = ""

    /**
     * The $profileGuid and $profileAccessPin placeholders must match the names the variables
     * adapter writes; the PIN is optional in both the document and the constructor.
     */
    override fun document(): String = "mutation ProfileSwitch(\$profileGuid: ID!, \$profileAccessPin: String) { ngpProfileSwitch(targetProfileGuid: \$profileGuid, profileAccessPin: \$profileAccessPin) { __typename ... on NGPProfileSwitchSuccess { accessToken { token } ngpProfile { id loggingId } ngpAuthenticatedUser { id } } ... on NGPProfileSwitchFailure { reason localizedString { value } } } }"

    override fun name(): String = "ProfileSwitch"

    companion object {
        /**
         * Fixed key that the decode loop multiplies by each char's distance from the seed.
         */
        private val key: Long = 7702807575186607837L

        // Decodes an obfuscated string: the first four chars are a seed, each later char is XORed with a seed char and a key-derived value.
        private fun decode(message: String, keyLength: Int): String {
            val encrypted = message.toCharArray()
            // Uses the same SeedXorDecoderState.LOCK as the other decoder, because index and
            // offset are shared static fields.
            synchronized(SeedXorDecoderState.LOCK) {
                val decrypted = SeedXorDecoderState.prepare(key, encrypted, keyLength)
                SeedXorDecoderState.index = 4
                while (SeedXorDecoderState.index < decrypted.size) {
                    SeedXorDecoderState.offset = SeedXorDecoderState.index - 4
                    // Works in Long, so key times offset keeps all 64 bits until toInt().toChar()
                    // keeps the low 16; at index 6, for example, offset is 2 and the seed char is
                    // at position 2.
                    decrypted[SeedXorDecoderState.index] =
                        (decrypted[SeedXorDecoderState.index].code.toLong() xor (decrypted[SeedXorDecoderState.index % 4].code.toLong() xor (key * SeedXorDecoderState.offset.toLong()))).toInt().toChar()
                    SeedXorDecoderState.index++
                }
                return String(decrypted, 4, decrypted.size - 4)
            }
        }
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { ProfileSwitchMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this) }

    override fun adapter(): Adapter<Data> = ProfileSwitchMutationResponseAdapter.Data.obj()

/**
 * Passes the pressed-state duration shifted right by 16, plus one, as decode's length argument;
 * that is 1 for any duration under 65536 ms.
 */
override fun rootField(): CompiledField = CompiledField.Builder(decode("", (ViewConfiguration.getPressedStateDuration() shr 16) + 1).intern(), MutationType.type()).selections(ProfileSwitchMutationSelections.root()).build()

    /**
     * Hand-written equality that matches data-class behaviour: two users are equal exactly when
     * their ids are equal.
     */
    class NgpAuthenticatedUser(val id: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpAuthenticatedUser) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode() = id.hashCode()

        override fun toString(): String =
            "NgpAuthenticatedUser(id=$id)"
    }

    /**
     * Two mutations are equal when both the guid and the PIN match, and two null PINs count as a
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileSwitchMutation) return false
        if (profileGuid != other.profileGuid) return false
        if (profileAccessPin != other.profileAccessPin) return false
        return true
    }

    override fun hashCode(): Int {
        var result = profileGuid.hashCode()
        // A null PIN adds 0, so with no PIN the hash is the guid's hash times 31.
        result = 31 * result + (profileAccessPin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin)"

    data class Data(val ngpProfileSwitch: NgpProfileSwitch?) : Mutation.Data

    /**
     * The document asks for success fields only on NGPProfileSwitchSuccess and failure fields only
     * on NGPProfileSwitchFailure, so __typename shows which of the two nullable parts holds the
     * answer.
     */
    data class NgpProfileSwitch(val __typename: String, val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?, val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?)

    data class OnNGPProfileSwitchSuccess(val accessToken: AccessToken, val ngpProfile: NgpProfile, val ngpAuthenticatedUser: NgpAuthenticatedUser?)

    data class AccessToken(val token: String)

    data class NgpProfile(val id: String, val loggingId: String)

    /**
     * Both localizedString and its value are nullable, so a failure may carry only its reason.
     */
    data class OnNGPProfileSwitchFailure(val reason: ProfileSwitchFailureReason, val localizedString: LocalizedString?)

    data class LocalizedString(val value: String?)
}
