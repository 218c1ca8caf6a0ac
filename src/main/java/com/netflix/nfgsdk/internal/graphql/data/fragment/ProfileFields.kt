/*
 * Converts a profile between JSON and ProfileFields. A profile has five required values (guid,
 * name and three flags), two optional strings and three optional nested blocks. Scalars go
 * straight through Apollo's built-in adapters. avatar and publicIdentity use SingleFieldAdapter
 * for objects of one field. publicIdentityConfiguration uses InlineFragmentsAdapter twice: once
 * for its own two type branches, and once inside the UPI branch for the handle configuration. The
 * adapters are built once when ProfileFieldsAdapter initializes and are shared by fromJson and
 * toJson, which read and write the fields of an object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.InlineFragmentsAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.SingleFieldAdapter

/** The profileFields fragment. */
data class ProfileFields(
  val guid: String,
  val userId: String?,
  val name: String,
  val isAccountOwner: Boolean,
  val isKids: Boolean,
  val isPinLocked: Boolean,
  val primaryLanguage: String?,
  val avatar: Avatar?,
  val publicIdentity: PublicIdentity?,
  val publicIdentityConfiguration: PublicIdentityConfiguration?,
) : Fragment.Data {
  data class Avatar(val url: String?)

  data class PublicIdentity(val handle: Handle?)

  data class Handle(val fullHandle: String?)

  /**
   * Holds the __typename beside one nullable field for each of the two branches named in
   * publicIdentityConfigurationAdapter.
   */
  data class PublicIdentityConfiguration(
    val __typename: String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?,
  )

  data class OnUPIConfiguration(val handleConfiguration: HandleConfiguration?)

  /**
   * Same shape as PublicIdentityConfiguration, one level down; its branches are the two named in
   * handleConfigurationAdapter.
   */
  data class HandleConfiguration(
    val __typename: String,
    val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
  )

  /**
   * Only handlePattern may be null; UPIHandleConfigurationAdapter checks the two lengths and
   * isHandleRequired as required.
   */
  data class OnUPIHandleConfiguration(
    val handleMinLength: Int,
    val handleMaxLength: Int,
    val handlePattern: String?,
    val isHandleRequired: Boolean,
  )

  data class OnFeatureConfigurationUnavailable(val reason: String?)

  data class OnFeatureUnavailable(val reason: String?)
}

object ProfileFieldsAdapter : Adapter<ProfileFields> {
  /**
   * The position of a name in this list is the index selectName returns for it, so the list must
   * match the numbered cases in fromJson.
   */
  private val fieldNames = listOf(
    "guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked",
    "primaryLanguage", "avatar", "publicIdentity", "publicIdentityConfiguration"
  )

  /**
   * A nullable object whose single url field is a nullable string; a JSON null avatar gives a null
   * Avatar.
   */
  private val avatarAdapter = SingleFieldAdapter("url", NullableStringAdapter, ProfileFields::Avatar, ProfileFields.Avatar::url)
    .obj().nullable()

  /**
   * Two nested single-field objects: publicIdentity holds handle, which holds fullHandle, and each
   * level may be null on its own.
   */
  private val publicIdentityAdapter = SingleFieldAdapter(
    "handle",
    SingleFieldAdapter("fullHandle", NullableStringAdapter, ProfileFields::Handle, ProfileFields.Handle::fullHandle).obj().nullable(),
    ProfileFields::PublicIdentity,
    ProfileFields.PublicIdentity::handle,
  ).obj().nullable()

  /**
   * Built from two type names, each paired with the adapter for that branch, plus the constructor
   * and a lambda that splits a value back into its typename and two branches, the reverse of that
   * constructor. It is not wrapped here because the one place that uses it adds
   * obj(true).nullable().
   */
  private val handleConfigurationAdapter = InlineFragmentsAdapter(
    "UPIHandleConfiguration", UPIHandleConfigurationAdapter,
    "FeatureConfigurationUnavailable",
    SingleFieldAdapter("reason", NullableStringAdapter, ProfileFields::OnFeatureConfigurationUnavailable, ProfileFields.OnFeatureConfigurationUnavailable::reason),
    ProfileFields::HandleConfiguration,
  ) { Triple(it.__typename, it.onUPIHandleConfiguration, it.onFeatureConfigurationUnavailable) }

  /**
   * Must stay declared after handleConfigurationAdapter. Object properties initialize from top to
   * bottom, and this initializer reads that field, which would still be null if the two were
   * swapped. The UPIConfiguration branch is itself a single-field object holding the handle
   * configuration.
   */
  private val publicIdentityConfigurationAdapter = InlineFragmentsAdapter(
    "UPIConfiguration",
    SingleFieldAdapter("handleConfiguration", handleConfigurationAdapter.obj(true).nullable(), ProfileFields::OnUPIConfiguration, ProfileFields.OnUPIConfiguration::handleConfiguration),
    "FeatureUnavailable",
    SingleFieldAdapter("reason", NullableStringAdapter, ProfileFields::OnFeatureUnavailable, ProfileFields.OnFeatureUnavailable::reason),
    ProfileFields::PublicIdentityConfiguration,
  ) { Triple(it.__typename, it.onUPIConfiguration, it.onFeatureUnavailable) }.obj(true).nullable()

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields {
    var guid: String? = null
    var userId: String? = null
    var name: String? = null
    var isAccountOwner: Boolean? = null
    var isKids: Boolean? = null
    var isPinLocked: Boolean? = null
    var primaryLanguage: String? = null
    var avatar: ProfileFields.Avatar? = null
    var publicIdentity: ProfileFields.PublicIdentity? = null
    var publicIdentityConfiguration: ProfileFields.PublicIdentityConfiguration? = null
    while (true) {
      // Any result outside 0..9 ends the loop; a repeated field keeps its last value.
      when (reader.selectName(fieldNames)) {
        0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isAccountOwner = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> isKids = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> isPinLocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> avatar = avatarAdapter.fromJson(reader, customScalarAdapters)
        8 -> publicIdentity = publicIdentityAdapter.fromJson(reader, customScalarAdapters)
        9 -> publicIdentityConfiguration = publicIdentityConfigurationAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // userId, primaryLanguage and the three nested blocks may be missing and then stay null. The
    // first missing required field throws, so the !! below cannot fail.
    checkFieldNotMissing(guid, "guid")
    checkFieldNotMissing(name, "name")
    checkFieldNotMissing(isAccountOwner, "isAccountOwner")
    checkFieldNotMissing(isKids, "isKids")
    checkFieldNotMissing(isPinLocked, "isPinLocked")
    return ProfileFields(
      guid!!, userId, name!!, isAccountOwner!!, isKids!!, isPinLocked!!,
      primaryLanguage, avatar, publicIdentity, publicIdentityConfiguration
    )
  }

  /**
   * Writes all ten fields in list order, with null values written explicitly, inside an object the
   * caller opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    writer.name("userId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("isAccountOwner")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAccountOwner)
    writer.name("isKids")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isKids)
    writer.name("isPinLocked")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPinLocked)
    writer.name("primaryLanguage")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.primaryLanguage)
    writer.name("avatar")
    avatarAdapter.toJson(writer, customScalarAdapters, value.avatar)
    writer.name("publicIdentity")
    publicIdentityAdapter.toJson(writer, customScalarAdapters, value.publicIdentity)
    writer.name("publicIdentityConfiguration")
    publicIdentityConfigurationAdapter.toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
  }

  /**
   * Reads the UPIHandleConfiguration branch's own fields. It is private, and only
   * handleConfigurationAdapter uses it.
   */
  private object UPIHandleConfigurationAdapter : Adapter<ProfileFields.OnUPIHandleConfiguration> {
    private val fieldNames = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileFields.OnUPIHandleConfiguration {
      var handleMinLength: Int? = null
      var handleMaxLength: Int? = null
      var handlePattern: String? = null
      var isHandleRequired: Boolean? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> handleMinLength = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> handleMaxLength = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // handleMinLength, handleMaxLength and isHandleRequired are required, while a missing
      // handlePattern stays null.
      checkFieldNotMissing(handleMinLength, "handleMinLength")
      checkFieldNotMissing(handleMaxLength, "handleMaxLength")
      checkFieldNotMissing(isHandleRequired, "isHandleRequired")
      return ProfileFields.OnUPIHandleConfiguration(handleMinLength!!, handleMaxLength!!, handlePattern, isHandleRequired!!)
    }

    /**
     * selectName matches by name, so reading does not depend on this writing order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileFields.OnUPIHandleConfiguration) {
      writer.name("handleMinLength")
      IntAdapter.toJson(writer, customScalarAdapters, value.handleMinLength)
      writer.name("handleMaxLength")
      IntAdapter.toJson(writer, customScalarAdapters, value.handleMaxLength)
      writer.name("handlePattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.handlePattern)
      writer.name("isHandleRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHandleRequired)
    }
  }
}
