package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/** Short forms of apollo's selection builders, for the selection lists beside it. */
internal object Selections {
    val typename: CompiledField = field("__typename", CompiledStringType.notNull())

    fun objectType(name: String): ObjectType = ObjectType.Builder(name).build()

    fun field(name: String, type: CompiledType, vararg selections: CompiledSelection): CompiledField =
        CompiledField.Builder(name, type).selections(selections.toList()).build()

    /** An inline fragment on the object type [typeCondition]. */
    fun on(typeCondition: String, vararg selections: CompiledSelection): CompiledFragment =
        CompiledFragment.Builder(typeCondition, listOf(typeCondition)).selections(selections.toList()).build()
}
