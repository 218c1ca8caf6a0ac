/*
 * Holds one ObjectType named Query, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/** The schema's Query root type. */
class QueryType {
    companion object {
        private val type: ObjectType = ObjectType.Builder("Query").build()

        fun type(): ObjectType = type
    }
}
