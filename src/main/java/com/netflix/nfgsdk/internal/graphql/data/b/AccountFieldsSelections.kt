package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/** The selections of the accountFields fragment (with profileFields) and the builders of the account operations' selections. */
internal object AccountFieldsSelections {
    fun field(name: String, type: CompiledType, vararg selections: CompiledSelection) =
        CompiledField.Builder(name, type).selections(selections.toList())

    fun fragment(typeCondition: String, vararg selections: CompiledSelection): CompiledFragment =
        CompiledFragment.Builder(typeCondition, listOf(typeCondition)).selections(selections.toList()).build()

    fun objectType(name: String): ObjectType = ObjectType.Builder(name).build()

    fun argument(name: String, variable: String) = listOf(CompiledArgument(name, CompiledVariable(variable), false))

    val typename: CompiledField = field("__typename", CompiledStringType.notNull()).build()

    private val reason = field("reason", CompiledStringType).build()

    private val profileFields = fragment(
        "Profile",
        field("guid", CompiledStringType.notNull()).build(),
        field("userId", CompiledStringType).build(),
        field("name", CompiledStringType.notNull()).build(),
        field("isAccountOwner", CompiledBooleanType.notNull()).build(),
        field("isKids", CompiledBooleanType.notNull()).build(),
        field("isPinLocked", CompiledBooleanType.notNull()).build(),
        field("primaryLanguage", CompiledStringType).build(),
        field("avatar", objectType("Avatar"), field("url", CompiledStringType).build())
            .arguments(argument("dimension", "avatarDimension")).build(),
        field(
            "publicIdentity", objectType("PublicIdentity"),
            field("handle", objectType("Handle"), field("fullHandle", CompiledStringType).build()).build()
        ).build(),
        field(
            "publicIdentityConfiguration", objectType("PublicIdentityConfiguration"),
            typename,
            fragment(
                "UPIConfiguration",
                field(
                    "handleConfiguration", objectType("HandleConfiguration"),
                    typename,
                    fragment(
                        "UPIHandleConfiguration",
                        field("handleMinLength", CompiledIntType.notNull()).build(),
                        field("handleMaxLength", CompiledIntType.notNull()).build(),
                        field("handlePattern", CompiledStringType).build(),
                        field("isHandleRequired", CompiledBooleanType.notNull()).build(),
                    ),
                    fragment("FeatureConfigurationUnavailable", reason),
                ).build()
            ),
            fragment("FeatureUnavailable", reason),
        ).build(),
    )

    /** `__typename ...accountFields`, the selections of an account. */
    val account: Array<CompiledSelection> = arrayOf(
        typename,
        fragment(
            "Account",
            field("ownerGuid", CompiledStringType.notNull()).build(),
            field("profiles", objectType("Profile").notNull().list().notNull(), typename, profileFields).build(),
        ),
    )
}
