/*
 * Maps the RefreshAccount query's data to and from JSON as one nullable account field.
 * NamedFragmentAdapter reads and writes that field using AccountFieldsAdapter's functions, the
 * Account constructor, and the getters for __typename and accountFields.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter

/** Reads and writes the data of the RefreshAccount query. */
object RefreshAccountQueryResponseAdapter {
    /**
     * obj(true) buffers the account object so it can be read more than once, and nullable()
     * accepts a JSON null account.
     */
    object Data : Adapter<RefreshAccountQuery.Data> by SingleFieldAdapter(
        "account",
        NamedFragmentAdapter(
            AccountFieldsAdapter::fromJson, AccountFieldsAdapter::toJson,
            RefreshAccountQuery::Account, RefreshAccountQuery.Account::__typename, RefreshAccountQuery.Account::accountFields
        ).obj(true).nullable(),
        RefreshAccountQuery::Data,
        RefreshAccountQuery.Data::account,
    )
}
