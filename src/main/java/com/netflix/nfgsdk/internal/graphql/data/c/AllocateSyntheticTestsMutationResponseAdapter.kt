/*
 * Converts the AllocateSyntheticTests mutation's JSON answer to and from model objects. Data reads
 * the allocateSyntheticTests field, a nullable list of objects. Each element goes through
 * AllocateSyntheticTestAdapter, which reads and writes the two integer fields testId and cell.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation

/** Response adapters of AllocateSyntheticTests. */
object AllocateSyntheticTestsMutationResponseAdapter {
    /**
     * obj() wraps the element adapter for a JSON object, list() wraps that for an array, and
     * nullable() lets the field itself be null.
     */
    object Data : Adapter<AllocateSyntheticTestsMutation.Data> by SingleFieldAdapter(
        "allocateSyntheticTests",
        AllocateSyntheticTestAdapter.obj().list().nullable(),
        AllocateSyntheticTestsMutation::Data,
        AllocateSyntheticTestsMutation.Data::allocateSyntheticTests,
    )

    object AllocateSyntheticTestAdapter : Adapter<AllocateSyntheticTestsMutation.AllocateSyntheticTest> {
        private val responseNames = listOf("testId", "cell")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): AllocateSyntheticTestsMutation.AllocateSyntheticTest {
            var testId: Int? = null
            var cell: Int? = null
            // selectName returns the index of the next listed name and -1 once the object has no
            // more of them. Keys may arrive in either order, and a repeated key overwrites the
            // earlier value.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A key that never appeared leaves its local null, and checkFieldNotMissing throws for
            // it, so the !! on the next lines is only reached with both values set.
            checkFieldNotMissing(testId, "testId")
            checkFieldNotMissing(cell, "cell")
            return AllocateSyntheticTestsMutation.AllocateSyntheticTest(testId!!, cell!!)
        }

        /**
         * Writes only the name and value pairs, testId then cell. The object's braces come from
         * the obj() wrapper around this adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AllocateSyntheticTestsMutation.AllocateSyntheticTest
        ) {
            writer.name("testId")
            IntAdapter.toJson(writer, customScalarAdapters, value.testId)
            writer.name("cell")
            IntAdapter.toJson(writer, customScalarAdapters, value.cell)
        }
    }
}
