/*
 * Models the alertFields fragment with all five top-level fields nullable and private. Accessor
 * methods expose them, and AlertFieldsResponseAdapter reads them through these when writing.
 * Title, message and the two action labels each pair a required typename with a required
 * LocalizedStringFields fragment. The two actions wrap only an optional label and carry no
 * typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The alertFields fragment: an AlertDialog's title, message, error code and the labels of its
 * dismiss and secondary actions.
 */
data class AlertFields(
    private val title: Title?,
    private val message: Message?,
    private val errorCode: String?,
    private val dismissAction: DismissAction?,
    private val secondaryAction: SecondaryAction?,
) : Fragment.Data {

    /**
     * Outside code reads the private fields through these accessors; each returns the stored value
     * as is, null included.
     */
    fun title(): Title? = title

    fun message(): Message? = message

    fun errorCode(): String? = errorCode

    fun dismissAction(): DismissAction? = dismissAction

    fun secondaryAction(): SecondaryAction? = secondaryAction

    /** The title. */
    data class Title(
        private val typename: String,
        private val localizedStringFields: LocalizedStringFields,
    ) {
        /**
         * Both parts are required here, unlike the nullable fields of AlertFields; the label
         * classes below follow the same shape.
         */
        fun typename(): String = typename

        fun localizedStringFields(): LocalizedStringFields = localizedStringFields
    }

    /** The message. */
    data class Message(
        private val typename: String,
        private val localizedStringFields: LocalizedStringFields,
    ) {
        fun typename(): String = typename

        fun localizedStringFields(): LocalizedStringFields = localizedStringFields
    }

    /** The dismiss action. */
    data class DismissAction(
        private val label: DismissActionLabel?,
    ) {
        /**
         * Null when the response had no label key or a JSON null label.
         */
        fun label(): DismissActionLabel? = label
    }

    /** The dismiss action's label. */
    data class DismissActionLabel(
        private val typename: String,
        private val localizedStringFields: LocalizedStringFields,
    ) {
        fun typename(): String = typename

        fun localizedStringFields(): LocalizedStringFields = localizedStringFields
    }

    /** The secondary action. */
    data class SecondaryAction(
        private val label: SecondaryActionLabel?,
    ) {
        fun label(): SecondaryActionLabel? = label
    }

    /** The secondary action's label. */
    data class SecondaryActionLabel(
        private val typename: String,
        private val localizedStringFields: LocalizedStringFields,
    ) {
        fun typename(): String = typename

        fun localizedStringFields(): LocalizedStringFields = localizedStringFields
    }
}
