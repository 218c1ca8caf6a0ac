/*
 * Defines an Apollo GraphQL query that asks whether a UPI handle is available, and models the
 * typed answer. The query has one variable, handle, which serializeVariables writes through a
 * helper. The response is parsed by the adapter into Data, whose single nullable field holds one
 * of two branches: an available branch with a localized description, or an unavailable branch with
 * an alert. rootField builds the compiled root field and gets its name from decodeString, which
 * rebuilds text from the companion's byte table while holding a shared lock.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.UpiHandleAvailabilityQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.QueryType
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

/**
 * The handle is sent as the non-null String variable declared in the document.
 */
data class UpiHandleAvailabilityQuery(
  val handle: kotlin.String,
) : com.apollographql.apollo3.api.Query<UpiHandleAvailabilityQuery.Data> {
  /**
   * Apollo identifies the operation by this fixed id, so it stays paired with the text returned by
   * document().
   */
  override fun id(): kotlin.String =
      "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

  /**
   * The two inline fragments here match the properties of OnUPIHandleAvailable and
   * OnUPIHandleUnavailableError below.
   */
  override fun document(): kotlin.String =
      "query upiHandleAvailability(${'$'}handle: String!) { upiHandleAvailability(handle: ${'$'}handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

  override fun name(): kotlin.String = "upiHandleAvailability"

  override fun serializeVariables(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    // Passes this query to the helper, which reads handle from it.
    com.netflix.nfgsdk.internal.graphql.data.c.UpiHandleAvailabilityQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Returns the adapter that turns the response JSON into Data.
   */
  override fun adapter(): com.apollographql.apollo3.api.Adapter<UpiHandleAvailabilityQuery.Data> =
      UpiHandleAvailabilityQueryResponseAdapter.Data.obj()

  override fun rootField(): com.apollographql.apollo3.api.CompiledField {
    // The name is produced by decodeString from arguments computed with platform calls at run
    // time, and the type and selections come from helper objects.
    return com.apollographql.apollo3.api.CompiledField.Builder(
          name = decodeString(TextUtils.indexOf("", "", 0) - 113,
              (Color.green(0) + 9).toByte(), View.resolveSize(0, 0) - 676202399,
              -1327360299 - (android.os.Process.myPid() shr 22),
              (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort()).intern(),
          type = QueryType.type()
        ).selections(selections = com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleAvailabilityQuerySelections.root())
          .build()
  }

  /**
   * Null when the response carries no upiHandleAvailability result.
   */
  data class Data(
    val upiHandleAvailability: UpiHandleAvailabilityQuery.UpiHandleAvailability?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Result of checking whether a UPI handle is available
   */
  data class UpiHandleAvailability(
    val __typename: kotlin.String,
    val onUPIHandleAvailable: com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.OnUPIHandleAvailable?,
    val onUPIHandleUnavailableError: com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.OnUPIHandleUnavailableError?,
  )

  /**
   * Handle is available
   */
  data class OnUPIHandleAvailable(
    val localizedDescription: com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.LocalizedDescription?,
  )

  /**
   * Holds the localizedStringFields fragment, which the document defines as the value of a
   * LocalizedString.
   */
  data class LocalizedDescription(
    val __typename: kotlin.String,
    val localizedStringFields: com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields,
  )

  /**
   * Error when handle is unavailable
   */
  data class OnUPIHandleUnavailableError(
    val alert: com.netflix.nfgsdk.internal.graphql.data.UpiHandleAvailabilityQuery.Alert?,
  )

  /**
   * Carries the alertFields fragment: title, message, errorCode and the labels of the dismiss and
   * secondary actions.
   */
  data class Alert(
    val __typename: kotlin.String,
    val alertFields: AlertFields,
  )

  /**
   * These constants and the byte table are read only by decodeString.
   */
  companion object {
    private const val charOffset: Int = 1327360399
    private const val dataOffset: Int = 676202399
    private const val lengthOffset: Int = 117
    private val stringData: ByteArray? = byteArrayOf(-28, 26, -12, 0)
    private val stringDataShorts: ShortArray? = null

    // Decodes a string stored in the encoded data tables, using the shared decoder state.
    private fun decodeString(lengthSeed: Int, key: Byte, indexSeed: Int, charSeed: Int, shift: Short): kotlin.String {
      // The loop keeps its position, key, previous character and counter in static fields of the
      // lock object, so concurrent calls would overwrite each other without this lock.
      return synchronized(com.d.e.DeltaDecoderState.LOCK) {
        val builder = StringBuilder()
        // A length of exactly -1, for example when lengthSeed is -118, means the length is read
        // from the table instead.
        var length = lengthSeed + lengthOffset
        val lengthFromData = length == -1
        if (lengthFromData) {
          val bytes = stringData
          length = if (bytes != null) {
            (bytes[dataOffset + indexSeed] + lengthOffset).toByte().toInt()
          } else {
            (stringDataShorts!![dataOffset + indexSeed] + lengthOffset).toShort().toInt()
          }
        }
        // A length of zero or less skips the loop, and the call returns an empty string.
        if (length > 0) {
          // The read position starts at the last entry of the run and moves back one entry for
          // each character.
          com.d.e.DeltaDecoderState.position = indexSeed + length - 2 + dataOffset + (if (lengthFromData) 1 else 0)
          com.d.e.DeltaDecoderState.mask = key
          // The first character comes from charSeed plus charOffset, without reading the table.
          com.d.e.DeltaDecoderState.current = (charSeed + charOffset).toChar()
          builder.append(com.d.e.DeltaDecoderState.current)
          com.d.e.DeltaDecoderState.previous = com.d.e.DeltaDecoderState.current
          com.d.e.DeltaDecoderState.count = 1
          while (com.d.e.DeltaDecoderState.count < length) {
            val bytes = stringData
            // When stringData is null, the same rule runs over stringDataShorts, and the sum is
            // cut to a short instead of a byte.
            if (bytes != null) {
              val b = bytes[com.d.e.DeltaDecoderState.position--]
              // Each later character is the previous character's code plus one value. That value
              // is the table entry plus shift, cut to a byte and XORed with key. Because of this,
              // one wrong character changes every character after it.
              com.d.e.DeltaDecoderState.current = (com.d.e.DeltaDecoderState.previous.code +
                  ((b + shift).toByte().toInt() xor com.d.e.DeltaDecoderState.mask.toInt())).toChar()
            } else {
              val s = stringDataShorts!![com.d.e.DeltaDecoderState.position--]
              com.d.e.DeltaDecoderState.current = (com.d.e.DeltaDecoderState.previous.code +
                  ((s + shift).toShort().toInt() xor com.d.e.DeltaDecoderState.mask.toInt())).toChar()
            }
            builder.append(com.d.e.DeltaDecoderState.current)
            com.d.e.DeltaDecoderState.previous = com.d.e.DeltaDecoderState.current
            com.d.e.DeltaDecoderState.count++
          }
        }
        builder.toString()
      }
    }
  }
}
