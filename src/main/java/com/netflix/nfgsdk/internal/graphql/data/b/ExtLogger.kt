package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.b.AccountFieldsSelections.field
import com.netflix.nfgsdk.internal.graphql.data.b.AccountFieldsSelections.objectType

/** The selections of the RefreshAccount query. */
object ExtLogger {
    private val selections: List<CompiledSelection> =
        listOf(field("account", objectType("Account"), *AccountFieldsSelections.account).build())

    fun values(): List<CompiledSelection> = selections
}
