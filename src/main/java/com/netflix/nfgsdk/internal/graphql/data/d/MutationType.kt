/*
 * Holds one ObjectType named Mutation, built once and returned by type().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/** The schema's Mutation root type. */
class MutationType {
    companion object {
        private val type: ObjectType = ObjectType.Builder("Mutation").build()

        fun type(): ObjectType = type
    }
}
