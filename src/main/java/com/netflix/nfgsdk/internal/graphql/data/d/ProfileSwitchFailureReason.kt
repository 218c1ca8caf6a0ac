/*
 * safeValueOf returns the constant whose rawValue equals the given string, and falls back to
 * UNKNOWN__ instead of throwing.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

/** The reason a profile switch fails. */
enum class ProfileSwitchFailureReason(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ProfileSwitchFailureReason = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
