package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/** The localizedStringFields fragment: a LocalizedString's value. */
data class LocalizedStringFields(
    val __typename: String,
    val value: String?,
) : Fragment.Data
