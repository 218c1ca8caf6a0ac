/*
 * Describes the fields the NgpPublicUsers query reads for a list of user ids. Each element's
 * __typename picks one of three inline fragments: a found user with its id and full handle, or one
 * of two error types that share errorFields. The list is built once, and root returns it as is.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.typename

/** The selections of the NgpPublicUsers query's root field. */
object NgpPublicUsersQuerySelections {
    // The not-found and lookup-error branches select the same fields.
    private val errorFields = arrayOf(
        typename,
        field("userId", CompiledIDType.notNull()),
        field("localizedDescription", objectType("LocalizedDescription"), field("value", CompiledStringType)),
    )

    /**
     * userIds is bound to the variable of the same name. The list type lets both the list and its
     * elements be null. errorFields is spread into both error fragments, so changing that array
     * changes both branches.
     */
    private val root: List<CompiledSelection> = listOf(
        field(
            "ngpPublicUsers", objectType("NgpPublicUser").list(),
            typename,
            on(
                "NGPPublicUser",
                field("id", CompiledIDType.notNull()),
                field(
                    "publicIdentity",
                    objectType("PublicIdentity"),
                    typename,
                    field("handle", objectType("Handle"), field("fullHandle", CompiledStringType)),
                ),
            ),
            on("NGPPublicUserNotFoundError", *errorFields),
            on("NGPPublicUserLookupError", *errorFields),
            arguments = mapOf("userIds" to "userIds"),
        ),
    )

    fun root(): List<CompiledSelection> = root
}
