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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/** Selections of SubmitStatsBatch's root field. */
object canSendEvent {
    private val typename = CompiledField.Builder("__typename", CompiledStringType.notNull()).build()

    val statDefinitionName = CompiledField.Builder("statDefinitionName", CompiledStringType.notNull()).build()

    fun longField(name: String): CompiledField =
        CompiledField.Builder(name, CustomScalarType("Long", "kotlin.Long").notNull()).build()

    /**
     * The stat field [name]([argument]: $[variable]) selecting its `__typename` and its outcome fragment:
     * `__typename`, the [successFields] on [success], and `__typename` alone on each of [errors].
     */
    fun statOutcomeField(
        name: String,
        type: CompiledType,
        argument: String,
        variable: String,
        success: String,
        successFields: List<CompiledSelection>,
        vararg errors: String
    ): CompiledField = CompiledField.Builder(name, type)
        .arguments(listOf(CompiledArgument.Builder(argument, CompiledVariable(variable)).build()))
        .selections(
            listOf(typename, typename, CompiledFragment.Builder(success, listOf(success)).selections(successFields).build()) +
                errors.map { CompiledFragment.Builder(it, listOf(it)).selections(listOf(typename)).build() }
        ).build()

    private val selections: List<CompiledSelection> = listOf(
        statOutcomeField(
            "ngpStat_submitStatValues",
            ObjectType.Builder("NGPStat_SubmitStatValueOutcome").build().notNull().list().notNull(),
            "data",
            "statsArray",
            "NGPStat_SubmitStatValueSuccess",
            listOf(statDefinitionName, longField("statValue"), longField("aggregatedStatValue")),
            "NGPStat_UnknownStatDefinitionError",
            "NGPStat_ArchivedStatDefinitionError"
        )
    )

    fun NetworkError(): List<CompiledSelection> = selections
}
