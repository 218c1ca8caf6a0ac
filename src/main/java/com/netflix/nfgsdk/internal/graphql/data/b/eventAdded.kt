package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AccountFieldsSelections.argument
import com.netflix.nfgsdk.internal.graphql.data.b.AccountFieldsSelections.field
import com.netflix.nfgsdk.internal.graphql.data.b.AccountFieldsSelections.fragment
import com.netflix.nfgsdk.internal.graphql.data.b.AccountFieldsSelections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.AccountFieldsSelections.typename

/** The selections of NgpSSOLoginMutation. */
object eventAdded {
    private val selections: List<CompiledSelection> = listOf(
        field(
            "ngpSSOLogin", objectType("NgpSSOLogin"),
            typename,
            fragment("NGPSSOLoginSuccess", field("account", objectType("Account").notNull(), *AccountFieldsSelections.account).build()),
            fragment(
                "NGPSSOLoginFailure",
                field("cause", EnumType("debug").notNull()).build(),
                field(
                    "localizedString", objectType("LocalizedString"),
                    field("value", CompiledStringType).arguments(argument("locale", "locale")).build()
                ).build(),
            ),
        ).arguments(argument("ssoToken", "ssoToken")).build()
    )

    fun NetworkError(): List<CompiledSelection> = selections
}
