/*
 * Serializes a stat value to submit (NGPStat_SubmitStatValueInput) but cannot read one back.
 */
package com.netflix.nfgsdk.internal.graphql.data.d.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.d.NGPStat_SubmitStatValueInput

object SubmitStatValueInputAdapter : Adapter<NGPStat_SubmitStatValueInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPStat_SubmitStatValueInput {
        // Any call throws IllegalStateException. Input objects only travel as request variables,
        // so response data must never be routed here.
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes the two fields without braces; the caller's obj() wrapper adds them. For example, the
     * value ("wins", 7) becomes "statDefinitionName":"wins","statValue":7, with the Long written
     * as a JSON number.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NGPStat_SubmitStatValueInput) {
        writer.name("statDefinitionName")
        StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
        writer.name("statValue")
        LongAdapter.toJson(writer, customScalarAdapters, value.statValue)
    }
}
