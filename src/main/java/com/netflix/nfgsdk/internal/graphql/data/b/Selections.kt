package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/** Short forms of apollo's selection builders, for the selection lists beside it. */
internal object Selections {
    val typename: CompiledField = field("__typename", CompiledStringType.notNull())

    /** The Long custom scalar. */
    val longType = CustomScalarType("Long", "kotlin.Long")

    fun objectType(name: String): ObjectType = ObjectType.Builder(name).build()

    /**
     * The field [name] selecting [selections], with [arguments] by name: a String value names the
     * operation's variable bound to the argument, another value is the argument's value as it is.
     */
    fun field(name: String, type: CompiledType, vararg selections: CompiledSelection, arguments: Map<String, Any> = emptyMap()): CompiledField =
        CompiledField.Builder(name, type)
            .arguments(arguments.map { (argument, value) -> CompiledArgument.Builder(argument, if (value is String) CompiledVariable(value) else value).build() })
            .selections(selections.toList())
            .build()

    /** An inline fragment on the object type [typeCondition]. */
    fun on(typeCondition: String, vararg selections: CompiledSelection): CompiledFragment =
        CompiledFragment.Builder(typeCondition, listOf(typeCondition)).selections(selections.toList()).build()
}
