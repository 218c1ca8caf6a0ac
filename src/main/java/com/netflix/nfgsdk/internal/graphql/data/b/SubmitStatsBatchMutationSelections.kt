/*
 * Holds the SubmitStatsBatch mutation's selections, which send the statsArray variable as data and
 * read one outcome per submitted stat. statOutcomeField assembles each outcome field from a
 * success fragment and a list of error type names. statDefinitionName is kept internal so it can
 * be shared.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.longType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.typename

/** Selections of SubmitStatsBatch's root field. */
object SubmitStatsBatchMutationSelections {
    /**
     * A non-null String field, kept at internal visibility so other selections in the module can
     * reuse the same instance.
     */
    internal val statDefinitionName = field("statDefinitionName", CompiledStringType.notNull())

    /**
     * The stat field [name] with its [arguments], selecting its `__typename` and its outcome fragment:
     * `__typename`, the [success] fragment, and `__typename` alone on each of [errors].
     */
    internal fun statOutcomeField(name: String, type: CompiledType, arguments: Map<String, Any>, success: CompiledFragment, vararg errors: String) =
        field(name, type, typename, typename, success, *errors.map { on(it, typename) }.toTypedArray(), arguments = arguments)

    /**
     * Here the two error names become on("NGPStat_UnknownStatDefinitionError", typename) and
     * on("NGPStat_ArchivedStatDefinitionError", typename), so an error outcome reports only its
     * type. The type is [NGPStat_SubmitStatValueOutcome!]!: a non-null list of non-null outcomes.
     */
    private val selections: List<CompiledSelection> = listOf(
        statOutcomeField(
            "ngpStat_submitStatValues",
            objectType("NGPStat_SubmitStatValueOutcome").notNull().list().notNull(),
            mapOf("data" to "statsArray"),
            on(
                "NGPStat_SubmitStatValueSuccess",
                statDefinitionName, field("statValue", longType.notNull()), field("aggregatedStatValue", longType.notNull()),
            ),
            "NGPStat_UnknownStatDefinitionError",
            "NGPStat_ArchivedStatDefinitionError"
        )
    )

    fun root(): List<CompiledSelection> = selections
}
