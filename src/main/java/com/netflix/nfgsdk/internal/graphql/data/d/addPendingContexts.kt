package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/** The object type NGPProfileSwitchSuccess. */
class addPendingContexts {
    companion object values {
        private val type: ObjectType = ObjectType.Builder("NGPProfileSwitchSuccess").build()

        fun JSONException(): ObjectType = type
    }
}
