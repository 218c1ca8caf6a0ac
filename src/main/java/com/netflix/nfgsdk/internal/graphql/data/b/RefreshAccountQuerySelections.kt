/*
 * Gives the RefreshAccount query one nullable account field whose subfields all come from the
 * shared AccountFieldsSelections.account array.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType

/** The selections of the RefreshAccount query. */
object RefreshAccountQuerySelections {
    private val selections: List<CompiledSelection> =
        listOf(field("account", objectType("Account"), *AccountFieldsSelections.account))

    fun root(): List<CompiledSelection> = selections
}
