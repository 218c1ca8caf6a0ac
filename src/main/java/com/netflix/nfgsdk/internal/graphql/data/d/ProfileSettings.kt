package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/** The schema's Query root type. */
class ProfileSettings {
    companion object values {
        private val type: ObjectType = ObjectType.Builder("Query").build()

        fun JSONException(): ObjectType = type
    }
}
