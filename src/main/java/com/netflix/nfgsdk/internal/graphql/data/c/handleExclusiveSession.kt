package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter

/** Reads and writes the data of the RefreshAccount query. */
object handleExclusiveSession {
    object values {
        object AuthFailureError : Adapter<canSendEvent.Data> by SingleFieldAdapter(
            "account",
            NamedFragmentAdapter(
                AccountFieldsAdapter::fromJson, AccountFieldsAdapter::toJson,
                canSendEvent::Account, canSendEvent.Account::__typename, canSendEvent.Account::accountFields
            ).obj(true).nullable(),
            canSendEvent::Data,
            canSendEvent.Data::account,
        )
    }
}
