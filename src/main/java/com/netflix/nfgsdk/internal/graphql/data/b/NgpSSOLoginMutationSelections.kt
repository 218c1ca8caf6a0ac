/*
 * Holds the NgpSSOLogin mutation's selection tree, which sends ssoToken and reads either the
 * logged-in account or a failure with a cause and a localized message.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.typename

/** The selections of NgpSSOLoginMutation. */
object NgpSSOLoginMutationSelections {
    /**
     * The account subfields come from AccountFieldsSelections and are spread into the non-null
     * account field. The localized value takes its own locale variable, so the operation needs
     * both ssoToken and locale bound.
     */
    private val selections: List<CompiledSelection> = listOf(
        field(
            "ngpSSOLogin", objectType("NgpSSOLogin"),
            typename,
            on("NGPSSOLoginSuccess", field("account", objectType("Account").notNull(), *AccountFieldsSelections.account)),
            on(
                "NGPSSOLoginFailure",
                field("cause", EnumType("SSOLoginFailureCause").notNull()),
                field(
                    "localizedString", objectType("LocalizedString"),
                    field("value", CompiledStringType, arguments = mapOf("locale" to "locale"))
                ),
            ),
            arguments = mapOf("ssoToken" to "ssoToken"),
        )
    )

    fun root(): List<CompiledSelection> = selections
}
