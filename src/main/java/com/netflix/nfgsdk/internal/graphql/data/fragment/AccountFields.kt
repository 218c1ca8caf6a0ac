/*
 * Models the accountFields fragment, an ownerGuid plus a list of profiles, and maps it to and from
 * JSON. Each profile pairs its __typename with a ProfileFields fragment. AccountFieldsAdapter
 * reads both fields in any order and requires both. Every profile goes through one shared
 * NamedFragmentAdapter wrapped for objects and lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.NamedFragmentAdapter

/** The accountFields fragment. */
data class AccountFields(
  val ownerGuid: String,
  val profiles: List<Profile>,
) : Fragment.Data {
  data class Profile(
    val __typename: String,
    val profileFields: ProfileFields,
  )
}

object AccountFieldsAdapter : Adapter<AccountFields> {
  private val fieldNames = listOf("ownerGuid", "profiles")

  /**
   * Built once and shared by fromJson and toJson. obj(true) buffers each profile object so it can
   * be read more than once, and list() handles the surrounding array.
   */
  private val profilesAdapter = NamedFragmentAdapter(
    ProfileFieldsAdapter::fromJson, ProfileFieldsAdapter::toJson,
    AccountFields::Profile, AccountFields.Profile::__typename, AccountFields.Profile::profileFields
  ).obj(true).list()

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
    var ownerGuid: String? = null
    var profiles: List<AccountFields.Profile>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> profiles = profilesAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: a missing key makes checkFieldNotMissing throw before the !!
    // below. A repeated key keeps the last value, and an empty profiles array is accepted as an
    // empty list.
    checkFieldNotMissing(ownerGuid, "ownerGuid")
    checkFieldNotMissing(profiles, "profiles")
    return AccountFields(ownerGuid!!, profiles!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields) {
    writer.name("ownerGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
    writer.name("profiles")
    profilesAdapter.toJson(writer, customScalarAdapters, value.profiles)
  }
}
