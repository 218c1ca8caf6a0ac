package com.netflix.nfgsdk.internal.graphql.data.d

/** The schema's ProfileAvatarDimension enum. */
enum class ProfileAvatarDimension(val rawValue: String) {
    UNKNOWN__("UNKNOWN__"),
}
