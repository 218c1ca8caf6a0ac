package com.netflix.nfgsdk.internal.graphql.data.d

/** The reason a profile switch fails. */
enum class endSession(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): endSession = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
