/*
 * Holds one ObjectType named NGPProfileSwitchSuccess, built once in the companion and returned by
 * every type() call.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/** The object type NGPProfileSwitchSuccess. */
class NGPProfileSwitchSuccess {
    companion object {
        private val type: ObjectType = ObjectType.Builder("NGPProfileSwitchSuccess").build()

        fun type(): ObjectType = type
    }
}
