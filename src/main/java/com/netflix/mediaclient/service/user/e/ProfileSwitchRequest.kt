/*
 * Carries one profile-switch GraphQL mutation through the message-security request interface. The
 * constructor builds the mutation, and getBody serializes it with Apollo into JSON that
 * MslRequestUtils wraps as a /graphql request. parse turns the answer text back into the
 * mutation's Data through the same operation. onResponse then dispatches on the result's type
 * name: a success gives the callback an OK status with a ProfileInfo, and other results go through
 * onFailure, which logs an ErrorOccurred event and reports the status to the same callback. The
 * operation and callback are set once in the constructor and are the only state.
 */
package com.netflix.mediaclient.service.user.e

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.android.volley.VolleyError
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.c.MslRequest
import com.netflix.mediaclient.service.msl.c.MslRequestUtils
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileSwitchFailureReason
import com.netflix.nfgsdk.internal.graphql.data.d.NGPProfileSwitchFailure

class ProfileSwitchRequest : MslRequest<ProfileSwitchMutation.Data> {

    private val responseCallback: ResponseCallback;
    private val operation: ProfileSwitchMutation;

    constructor(profileId: String, profileAccessPin: String?, responseCallback: ResponseCallback) {
        // A null PIN becomes an empty string, so the mutation always gets a non-null PIN argument.
        operation = ProfileSwitchMutation(profileId, profileAccessPin ?: "")
        this.responseCallback = responseCallback;
    }

    override fun getRequestName(): String {
        return "FetchProfileDataMSLRequest"
    }

    override fun getRequestType(): Any {
        return com.netflix.mediaclient.net.RequestType.PROFILE_SWITCH
    }

    override fun parse(response: String): ProfileSwitchMutation.Data {
        return parseResponse(response)
    }

    override fun onResponse(response: ProfileSwitchMutation.Data) {
        handleResponse(response);
    }

    override fun getBody(): String {
        val buffer = okio.Buffer()
        // composeJsonRequest writes the operation and its variables into the buffer, and readUtf8
        // drains it. MslRequestUtils nests that text under a payload object and adds path /graphql
        // with an empty query and empty headers.
        operation.composeJsonRequest(BufferedSinkJsonWriter(buffer), CustomScalarAdapters.Empty)
        return MslRequestUtils.toGraphQLRequestJson(buffer.readUtf8())
    }

    override fun dumpEvent(): String {
        TODO("Not yet implemented")
    }

    override fun shouldSample(): Boolean {
        return true
    }

    @Throws(VolleyError::class)
    private fun parseResponse(response: String): ProfileSwitchMutation.Data {
        // Every throwable is rewrapped as a VolleyError, including the "Empty response" error
        // thrown inside this try, so callers only ever see VolleyError, and the empty-data case
        // arrives with that error as its cause.
        try {
            val buffer = okio.Buffer()
            buffer.writeUtf8(response)
            val reader = buffer.jsonReader()
            // The same operation that built the body parses the answer, so the response fields map
            // onto this mutation's Data.
            val parsedResponse: ApolloResponse<ProfileSwitchMutation.Data> =
                operation.parseJsonResponse(reader, CustomScalarAdapters.Empty)
            // A response that carries no data, for example one with only errors, ends in the
            // "Empty response" error.
            if (parsedResponse.data != null) {
                return parsedResponse.data!!;
            }
            throw VolleyError("Empty response")
        } catch (e: Throwable) {
            throw VolleyError(e)
        }
    }

    override fun onFailure(status: Status) {
        // Logs the numeric code as text and the enum name; for example PROFILE_SWITCH_FAILED logs
        // "-1" and "PROFILE_SWITCH_FAILED".
        com.netflix.cl.Logger.INSTANCE.logEvent(
            ErrorOccurred(
            ErrorType.profile,
            ErrorDetails(
                status.statusCode.value.toString(),
                status.statusCode.name,
                null,
                null,
                null
            )
        )
        );
        // Profile info is always null here. The third argument is the status message only for an
        // error status; an OK status passed in would send null.
        responseCallback.onProfileSwitchRequestDone(
            status,
            null,
            if (status.isError) status.message else null
        )
    }

    private fun handleResponse(response: ProfileSwitchMutation.Data) {
        // Dispatch on the type name of the returned profile result
        if (response.ngpProfileSwitch != null && response.ngpProfileSwitch!!.__typename == NGPProfileSwitchSuccess.type().name) {
            val profile: ProfileSwitchMutation.OnNGPProfileSwitchSuccess? = response.ngpProfileSwitch!!.onNGPProfileSwitchSuccess
            // If the type name says success but the success fragment is null, the callback is not
            // called at all.
            profile?.let {
                // ucid is null when no authenticated user comes back, and the callback's extra
                // keeps its default of null.
                responseCallback.onProfileSwitchRequestDone(
                    com.netflix.mediaclient.android.app.SimpleStatus.OK,
                    ProfileInfo(
                        profile.ngpProfile.id,
                        profile.ngpProfile.loggingId,
                        profile.accessToken.token,
                        profile.ngpAuthenticatedUser?.id
                    )
                )
            }
        } else if (response.ngpProfileSwitch != null && response.ngpProfileSwitch!!.__typename == NGPProfileSwitchFailure.type().name) {
            val failure = response.ngpProfileSwitch!!.onNGPProfileSwitchFailure
            // In the same way, a failure type name with a null fragment produces neither a log nor
            // a callback.
            failure?.let {
                // The reason is passed along, but profileSwitchFailedStatus builds the message
                // only from the localized string's value, which is null when the string is absent.
                onFailure(
                    MslRequestUtils.profileSwitchFailedStatus(
                        failure.reason,
                        failure.localizedString
                    )
                )
            }
        } else {
            // This status carries a null message, so the callback's extra is null as well.
            onFailure(
                MslRequestUtils.profileSwitchFailedStatus(
                    ProfileSwitchFailureReason.UNKNOWN__,
                    null
                )
            )
        }
    }

    /**
     * Receives each outcome this class reports: the status, a profile only on success, and the
     * error message on failure.
     */
    interface ResponseCallback {
        fun onProfileSwitchRequestDone(status: Status, profileInfo: ProfileInfo?, extra: String? = null)
    }

    /**
     * User profile info.
     */
    class ProfileInfo(
        /**
         * Gamer profile Id
         */
        val gamerProfileId: String,

        /**
         * Logging Id associated with user profile
         */
        val loggingId: String,

        /**
         *  Access token of the profile.
         */
        val accessToken: String,

        val ucid: String?
    ) {
        override fun toString() =
            "ProfileInfo {gamerProfileId=$gamerProfileId, loggingId=$loggingId, accessToken=$accessToken, ucid:$ucid}"

        /**
         * All four fields must match; two null ucid values count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileInfo) return false

            if (gamerProfileId != other.gamerProfileId) return false
            if (loggingId != other.loggingId) return false
            if (accessToken != other.accessToken) return false
            if (ucid != other.ucid) return false
            return true
        }

        /**
         * Hashes the same four fields as equals, in the same order, with a null ucid adding 0, so
         * equal objects give equal hashes.
         */
        override fun hashCode(): Int {
            var result = gamerProfileId.hashCode()
            result = 31 * result + loggingId.hashCode()
            result = 31 * result + accessToken.hashCode()
            result = 31 * result + (ucid?.hashCode() ?: 0)
            return result
        }
    }

    companion object
}
