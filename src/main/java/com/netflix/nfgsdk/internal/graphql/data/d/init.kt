package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/** The schema's Mutation root type. */
class init {
    companion object JSONException {
        private val type: ObjectType = ObjectType.Builder("Mutation").build()

        fun JSONException(): ObjectType = type
    }
}
