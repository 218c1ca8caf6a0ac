/*
 * safeValueOf scans values() for a matching rawValue and returns UNKNOWN__ when none matches, so
 * an unknown cause never throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

/** The cause of an NGPSSOLoginFailure. */
enum class SSOLoginFailureCause(val rawValue: String) {
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): SSOLoginFailureCause = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
