/*
 * Holds one ObjectType named NGPProfileSwitchFailure, built once in the companion and returned by
 * every type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/** The object type NGPProfileSwitchFailure. */
class NGPProfileSwitchFailure {
    companion object {
        private val type: ObjectType = ObjectType.Builder("NGPProfileSwitchFailure").build()

        fun type(): ObjectType = type
    }
}
