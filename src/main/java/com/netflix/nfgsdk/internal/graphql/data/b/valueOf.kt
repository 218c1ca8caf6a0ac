package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/** Selections of AllocateSyntheticTests' root field. */
object valueOf {
    private val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("allocateSyntheticTests", ObjectType.Builder("AllocateSyntheticTest").build().notNull().list())
            .arguments(listOf(CompiledArgument.Builder("payload", CompiledVariable("appData")).build()))
            .selections(
                listOf(
                    CompiledField.Builder("testId", CompiledIntType.notNull()).build(),
                    CompiledField.Builder("cell", CompiledIntType.notNull()).build()
                )
            ).build()
    )

    fun valueOf(): List<CompiledSelection> = selections
}
