package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError as LocalizedStringFields

/**
 * The alertFields fragment: an AlertDialog's title, message, error code and the labels of its
 * dismiss and secondary actions.
 */
data class AlertFields(
    private val title: ParseError?,
    private val message: AuthFailureError?,
    private val errorCode: String?,
    private val dismissAction: JSONException?,
    private val secondaryAction: NetworkError?,
) : Fragment.Data {

    fun valueOf(): ParseError? = title

    fun NetworkError(): AuthFailureError? = message

    fun AuthFailureError(): String? = errorCode

    fun values(): JSONException? = dismissAction

    fun JSONException(): NetworkError? = secondaryAction

    /** The title. */
    data class ParseError(
        private val typename: String,
        private val localizedStringFields: LocalizedStringFields,
    ) {
        fun AuthFailureError(): String = typename

        fun JSONException(): LocalizedStringFields = localizedStringFields
    }

    /** The message. */
    data class AuthFailureError(
        private val typename: String,
        private val localizedStringFields: LocalizedStringFields,
    ) {
        fun AuthFailureError(): String = typename

        fun values(): LocalizedStringFields = localizedStringFields
    }

    /** The dismiss action. */
    data class JSONException(
        private val label: values?,
    ) {
        fun valueOf(): values? = label
    }

    /** The dismiss action's label. */
    data class values(
        private val typename: String,
        private val localizedStringFields: LocalizedStringFields,
    ) {
        fun values(): String = typename

        fun AuthFailureError(): LocalizedStringFields = localizedStringFields
    }

    /** The secondary action. */
    data class NetworkError(
        private val label: valueOf?,
    ) {
        fun NetworkError(): valueOf? = label
    }

    /** The secondary action's label. */
    data class valueOf(
        private val typename: String,
        private val localizedStringFields: LocalizedStringFields,
    ) {
        fun NetworkError(): String = typename

        fun AuthFailureError(): LocalizedStringFields = localizedStringFields
    }
}
