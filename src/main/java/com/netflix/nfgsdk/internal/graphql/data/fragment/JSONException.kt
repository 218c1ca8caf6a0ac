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
data class JSONException(
  val ownerGuid: String,
  val profiles: List<Profile>,
) : Fragment.Data {
  data class Profile(
    val __typename: String,
    val profileFields: ProfileFields,
  )
}

object AccountFieldsAdapter : Adapter<JSONException> {
  private val fieldNames = listOf("ownerGuid", "profiles")

  private val profilesAdapter = NamedFragmentAdapter(
    ProfileFieldsAdapter::fromJson, ProfileFieldsAdapter::toJson,
    JSONException::Profile, JSONException.Profile::__typename, JSONException.Profile::profileFields
  ).obj(true).list()

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
    var ownerGuid: String? = null
    var profiles: List<JSONException.Profile>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> profiles = profilesAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    checkFieldNotMissing(ownerGuid, "ownerGuid")
    checkFieldNotMissing(profiles, "profiles")
    return JSONException(ownerGuid!!, profiles!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
    writer.name("ownerGuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
    writer.name("profiles")
    profilesAdapter.toJson(writer, customScalarAdapters, value.profiles)
  }
}
