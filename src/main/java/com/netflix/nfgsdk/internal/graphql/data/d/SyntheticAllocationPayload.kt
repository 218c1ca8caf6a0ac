package com.netflix.nfgsdk.internal.graphql.data.d

/** The SyntheticAllocationPayload input: the app version that synthetic tests are allocated for. */
data class SyntheticAllocationPayload(val appVersion: String)
