/*
 * Parses the SSO login mutation's response and writes it back. The single top-level field is a
 * buffered, nullable object whose __typename picks one of two branches: success, holding an
 * account read through a named fragment, or failure, holding a cause and an optional localized
 * string. InlineFragmentsAdapter reads the typename and lets the matching branch adapter reread
 * the buffered object. The trailing lambda splits a value back into typename and branches for
 * writing.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.d.SSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapter

/** Reads and writes the data of NgpSSOLoginMutation. */
object NgpSSOLoginMutationResponseAdapter {
    /**
     * A null or absent ngpSSOLogin gives Data with a null field, since the outer adapter is
     * nullable; an object whose __typename matches neither branch gives both branches null.
     */
    object Data : Adapter<NgpSSOLoginMutation.Data> by SingleFieldAdapter(
        "ngpSSOLogin",
        InlineFragmentsAdapter(
            "NGPSSOLoginSuccess", OnNGPSSOLoginSuccessAdapter,
            "NGPSSOLoginFailure", OnNGPSSOLoginFailureAdapter,
            NgpSSOLoginMutation::NgpSSOLogin,
        ) { Triple(it.__typename, it.onNGPSSOLoginSuccess, it.onNGPSSOLoginFailure) }.obj(true).nullable(),
        NgpSSOLoginMutation::Data,
        NgpSSOLoginMutation.Data::ngpSSOLogin,
    )

    private object OnNGPSSOLoginSuccessAdapter : Adapter<NgpSSOLoginMutation.OnNGPSSOLoginSuccess> {
        private val fieldNames = listOf("account")

        // Built once and buffered with obj(true), because NamedFragmentAdapter reads __typename
        // and then rewinds so AccountFieldsAdapter can read the same account object from its
        // start.
        private val accountAdapter = NamedFragmentAdapter(
            AccountFieldsAdapter::fromJson,
            AccountFieldsAdapter::toJson,
            NgpSSOLoginMutation::Account,
            NgpSSOLoginMutation.Account::__typename,
            NgpSSOLoginMutation.Account::accountFields,
        ).obj(true)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.OnNGPSSOLoginSuccess {
            var account: NgpSSOLoginMutation.Account? = null
            // Each time selectName reports the account key its value is read; the loop stops at
            // any other result, and a missing account then fails checkFieldNotMissing before the
            // !! can throw.
            while (reader.selectName(fieldNames) == 0) account = accountAdapter.fromJson(reader, customScalarAdapters)
            checkFieldNotMissing(account, "account")
            return NgpSSOLoginMutation.OnNGPSSOLoginSuccess(account!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation.OnNGPSSOLoginSuccess) {
            writer.name("account")
            accountAdapter.toJson(writer, customScalarAdapters, value.account)
        }
    }

    private object OnNGPSSOLoginFailureAdapter : Adapter<NgpSSOLoginMutation.OnNGPSSOLoginFailure> {
        private val fieldNames = listOf("cause", "localizedString")

        private val localizedStringAdapter = SingleFieldAdapter(
            "value", NullableStringAdapter, NgpSSOLoginMutation::LocalizedString, NgpSSOLoginMutation.LocalizedString::value
        ).obj().nullable()

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSSOLoginMutation.OnNGPSSOLoginFailure {
            var cause: SSOLoginFailureCause? = null
            var localizedString: NgpSSOLoginMutation.LocalizedString? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // The raw string is mapped to the enum through safeValueOf; a missing cause
                    // fails checkFieldNotMissing below, while localizedString may stay null.
                    0 -> cause = SSOLoginFailureCause.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
                    1 -> localizedString = localizedStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkFieldNotMissing(cause, "cause")
            return NgpSSOLoginMutation.OnNGPSSOLoginFailure(cause!!, localizedString)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSSOLoginMutation.OnNGPSSOLoginFailure) {
            writer.name("cause")
            // cause is written as its raw string, the form read back above.
            StringAdapter.toJson(writer, customScalarAdapters, value.cause.rawValue)
            writer.name("localizedString")
            localizedStringAdapter.toJson(writer, customScalarAdapters, value.localizedString)
        }
    }
}
