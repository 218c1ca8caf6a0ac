/*
 * Writes the ProfileSwitch mutation's variables as name/value pairs into a JSON object the caller
 * has already opened. profileGuid goes out as a required string and profileAccessPin as a nullable
 * one.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation

/** Writes the ProfileSwitch operation's variables. */
object ProfileSwitchMutationVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitchMutation) {
        writer.name("profileGuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
        writer.name("profileAccessPin")
        // A null profileAccessPin is written as JSON null, so the key is always present.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
    }
}
