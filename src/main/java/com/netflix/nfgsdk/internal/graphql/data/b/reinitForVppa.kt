package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/** The selections of the ProfileSwitch operation's root field. */
object reinitForVppa {
    private fun field(name: String, type: CompiledType, vararg selections: CompiledSelection) =
        CompiledField.Builder(name, type).selections(selections.toList()).build()

    private fun type(name: String) = ObjectType.Builder(name).build()

    private val selections: List<CompiledSelection> = listOf(
        field("__typename", CompiledStringType.notNull()),
        CompiledFragment.Builder("NGPProfileSwitchSuccess", listOf("NGPProfileSwitchSuccess")).selections(listOf(
            field("accessToken", type("AccessToken").notNull(), field("token", CompiledStringType.notNull())),
            field("ngpProfile", type("NgpProfile").notNull(),
                field("id", CompiledIDType.notNull()),
                field("loggingId", CompiledStringType.notNull())),
            field("ngpAuthenticatedUser", type("NgpAuthenticatedUser"), field("id", CompiledIDType.notNull()))
        )).build(),
        CompiledFragment.Builder("NGPProfileSwitchFailure", listOf("NGPProfileSwitchFailure")).selections(listOf(
            field("reason", EnumType("endSession").notNull()),
            field("localizedString", type("LocalizedString"), field("value", CompiledStringType))
        )).build()
    )

    fun NetworkError(): List<CompiledSelection> = selections
}
