/*
 * Maps the upiHandleAvailability query's response between JSON and UpiHandleAvailabilityQuery
 * models. The root Data holds one nullable object, and InlineFragmentsAdapter is given one
 * typename/branch pair for each of its two shapes. UPIHandleAvailable carries a nullable
 * localizedDescription read through the localizedStringFields fragment. UPIHandleUnavailableError
 * carries a nullable alert read through the alertFields fragment. Each nested adapter is a private
 * object delegating to SingleFieldAdapter, InlineFragmentsAdapter or NamedFragmentAdapter, so it
 * is created once, on first use.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.Alert
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.LocalizedDescription
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.OnUPIHandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.UpiHandleAvailability
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsResponseAdapter.AlertFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFieldsAdapter

/** Reads and writes the answer of the upiHandleAvailability query. */
object UpiHandleAvailabilityQueryResponseAdapter {
    /**
     * The root holds one nullable field. obj(true) buffers its object so it can be read more than
     * once, and nullable() turns a JSON null into a null upiHandleAvailability.
     */
    object Data : Adapter<UpiHandleAvailabilityQuery.Data> by SingleFieldAdapter(
        "upiHandleAvailability", AvailabilityAdapter.obj(true).nullable(),
        UpiHandleAvailabilityQuery::Data, UpiHandleAvailabilityQuery.Data::upiHandleAvailability,
    )

    /**
     * Given each schema typename with its branch adapter, the UpiHandleAvailability constructor,
     * and a lambda that splits a value back into its typename and both branches for writing. The
     * typename strings must match the schema's names exactly.
     */
    private object AvailabilityAdapter : Adapter<UpiHandleAvailability> by InlineFragmentsAdapter(
        "UPIHandleAvailable", AvailableAdapter,
        "UPIHandleUnavailableError", UnavailableAdapter,
        ::UpiHandleAvailability,
        { Triple(it.__typename, it.onUPIHandleAvailable, it.onUPIHandleUnavailableError) },
    )

    /**
     * The available branch has one nullable localizedDescription object, handled by
     * DescriptionAdapter and buffered by obj(true).
     */
    private object AvailableAdapter : Adapter<OnUPIHandleAvailable> by SingleFieldAdapter(
        "localizedDescription", DescriptionAdapter.obj(true).nullable(), ::OnUPIHandleAvailable, OnUPIHandleAvailable::localizedDescription,
    )

    // localizedDescription { __typename ...localizedStringFields }
    private object DescriptionAdapter : Adapter<LocalizedDescription> by NamedFragmentAdapter(
        LocalizedStringFieldsAdapter::fromJson,
        LocalizedStringFieldsAdapter::toJson,
        ::LocalizedDescription,
        LocalizedDescription::__typename,
        LocalizedDescription::localizedStringFields,
    )

    /**
     * The unavailable branch has one nullable alert object, handled by AlertAdapter and buffered
     * by obj(true).
     */
    private object UnavailableAdapter : Adapter<OnUPIHandleUnavailableError> by SingleFieldAdapter(
        "alert", AlertAdapter.obj(true).nullable(), ::OnUPIHandleUnavailableError, OnUPIHandleUnavailableError::alert,
    )

    // alert { __typename ...alertFields }. AlertFieldsAdapter is named inside the lambdas only, so
    // that nothing but the unavailable branch touches it: its field list cannot be built while
    // one of its names is hidden in empty encoded data.
    private object AlertAdapter : Adapter<Alert> by NamedFragmentAdapter(
        { reader, customScalarAdapters -> AlertFieldsAdapter.fromJson(reader, customScalarAdapters) },
        { writer, customScalarAdapters, alertFields -> AlertFieldsAdapter.toJson(writer, customScalarAdapters, alertFields) },
        ::Alert,
        Alert::__typename,
        Alert::alertFields,
    )
}
