/*
 * Builds the compiled selections for the accountFields fragment and its nested profileFields
 * fragment, following the fragments in RefreshAccountQuery's document. They cover the account's
 * owner guid and profiles, and for each profile its flags, language, avatar, public handle and
 * handle configuration. Only account is public, and it starts with __typename so that the
 * response's type can be matched against the Account condition.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.typename

/** The selections of the accountFields fragment (with profileFields), which the account operations share. */
internal object AccountFieldsSelections {
    /**
     * Built once and shared by the FeatureConfigurationUnavailable and FeatureUnavailable
     * branches, both of which select only a nullable reason string.
     */
    private val reason = field("reason", CompiledStringType)

    /**
     * Wraps the profile fields in a Profile type condition; guid, name and the three flags are
     * non-null, and the avatar's dimension argument takes the avatarDimension variable, as in the
     * document.
     */
    private val profileFields = on(
        "Profile",
        field("guid", CompiledStringType.notNull()),
        field("userId", CompiledStringType),
        field("name", CompiledStringType.notNull()),
        field("isAccountOwner", CompiledBooleanType.notNull()),
        field("isKids", CompiledBooleanType.notNull()),
        field("isPinLocked", CompiledBooleanType.notNull()),
        field("primaryLanguage", CompiledStringType),
        field("avatar", objectType("Avatar"), field("url", CompiledStringType), arguments = mapOf("dimension" to "avatarDimension")),
        field("publicIdentity", objectType("PublicIdentity"), field("handle", objectType("Handle"), field("fullHandle", CompiledStringType))),
        field(
            "publicIdentityConfiguration", objectType("PublicIdentityConfiguration"),
            typename,
            on(
                "UPIConfiguration",
                field(
                    "handleConfiguration", objectType("HandleConfiguration"),
                    typename,
                    on(
                        "UPIHandleConfiguration",
                        field("handleMinLength", CompiledIntType.notNull()),
                        field("handleMaxLength", CompiledIntType.notNull()),
                        field("handlePattern", CompiledStringType),
                        field("isHandleRequired", CompiledBooleanType.notNull()),
                    ),
                    on("FeatureConfigurationUnavailable", reason),
                )
            ),
            on("FeatureUnavailable", reason),
        ),
    )

    /** `__typename ...accountFields`, the selections of an account. */
    val account: Array<CompiledSelection> = arrayOf(
        typename,
        on(
            "Account",
            field("ownerGuid", CompiledStringType.notNull()),
            field("profiles", objectType("Profile").notNull().list().notNull(), typename, profileFields),
        ),
    )
}
