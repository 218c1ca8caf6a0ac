/*
 * Builds the upiHandleAvailability query's selections for one handle. An available handle yields a
 * localized description. An unavailable one yields an alert dialog with a title, a message, an
 * error code and two actions. localizedString repeats the same LocalizedString shape under any
 * field name, and alert is built once and placed in the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.field
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.objectType
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.on
import com.netflix.nfgsdk.internal.graphql.data.b.Selections.typename

/** The selections of the upiHandleAvailability query's root field. */
object UpiHandleAvailabilityQuerySelections {
    // A LocalizedString field that spreads localizedStringFields (__typename, value).
    private fun localizedString(name: String) =
        field(name, objectType("LocalizedString"), typename, field("value", CompiledStringType))

    // alert { __typename ...alertFields }, the fragment's fields in place.
    private val alert = field(
        "alert",
        objectType("AlertDialog"),
        typename,
        localizedString("title"),
        localizedString("message"),
        field("errorCode", CompiledStringType),
        field("dismissAction", objectType("DismissAction"), localizedString("label")),
        field("secondaryAction", objectType("SecondaryAction"), localizedString("label")),
    )

    /**
     * The handle argument is bound to the handle variable. The result's __typename decides whose
     * fragment fields the answer contains.
     */
    private val root: List<CompiledSelection> = listOf(
        field(
            "upiHandleAvailability", objectType("UpiHandleAvailability"),
            typename,
            on("UPIHandleAvailable", localizedString("localizedDescription")),
            on("UPIHandleUnavailableError", alert),
            arguments = mapOf("handle" to "handle"),
        ),
    )

    fun root(): List<CompiledSelection> = root
}
