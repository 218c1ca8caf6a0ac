/*
 * Builds the ngpProfileSwitch mutation's selections. On success it reads the new access token, the
 * profile's id and logging id, and the authenticated user's id. On failure it reads a reason enum
 * and an optional localized string. The root list is created once, and root returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.typename

/** The selections of the ProfileSwitch operation's root field. */
object ProfileSwitchMutationSelections {
    /**
     * Argument names and variable names differ here: targetProfileGuid is bound to the profileGuid
     * variable, while profileAccessPin keeps its own name. Renaming a variable therefore changes
     * only the value side of the map.
     */
    private val selections: List<CompiledSelection> = listOf(
        field("ngpProfileSwitch", objectType("NgpProfileSwitch"),
            typename,
            on("NGPProfileSwitchSuccess",
                field("accessToken", objectType("AccessToken").notNull(), field("token", CompiledStringType.notNull())),
                field("ngpProfile", objectType("NgpProfile").notNull(),
                    field("id", CompiledIDType.notNull()),
                    field("loggingId", CompiledStringType.notNull())),
                field("ngpAuthenticatedUser", objectType("NgpAuthenticatedUser"), field("id", CompiledIDType.notNull()))
            ),
            on("NGPProfileSwitchFailure",
                field("reason", EnumType("ProfileSwitchFailureReason").notNull()),
                field("localizedString", objectType("LocalizedString"), field("value", CompiledStringType))
            ),
            arguments = mapOf("targetProfileGuid" to "profileGuid", "profileAccessPin" to "profileAccessPin"),
        )
    )

    fun root(): List<CompiledSelection> = selections
}
