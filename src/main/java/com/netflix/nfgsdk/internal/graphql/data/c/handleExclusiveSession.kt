package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FragmentSpreadAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.NullableFieldAdapter

/** Reads and writes the data of the RefreshAccount query. */
object handleExclusiveSession {
    object values {
        object AuthFailureError : Adapter<canSendEvent.Data> by NullableFieldAdapter(
            "account",
            FragmentSpreadAdapter(
                AccountFieldsAdapter, canSendEvent::Account, canSendEvent.Account::__typename, canSendEvent.Account::accountFields
            ).obj(true).nullable(),
            canSendEvent::Data,
            canSendEvent.Data::account,
        )
    }
}
