package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/** The snapshot fragment: a progress snapshot's id, creation time and inline download. */
data class Snapshot(
    val id: String,
    val createTimestamp: Long,
    val directDownload: DirectDownload?,
) : Fragment.Data {

    data class DirectDownload(
        val base64Data: String,
    )
}
