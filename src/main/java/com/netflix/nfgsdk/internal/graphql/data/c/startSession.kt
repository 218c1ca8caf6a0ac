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
import com.netflix.nfgsdk.internal.graphql.data.Logger
import com.netflix.nfgsdk.internal.graphql.data.d.addPendingContexts
import com.netflix.nfgsdk.internal.graphql.data.d.endSession
import com.netflix.nfgsdk.internal.graphql.data.d.flush

/** Reads and writes the ProfileSwitch operation's response. */
object startSession {
    object AuthFailureError {
        object AuthFailureError : Adapter<Logger.Data> {
            private val names = listOf("ngpProfileSwitch")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.Data {
                var ngpProfileSwitch: Logger.NgpProfileSwitch? = null
                while (true) {
                    when (reader.selectName(names)) {
                        0 -> ngpProfileSwitch = NgpProfileSwitchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return Logger.Data(ngpProfileSwitch)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.Data) {
                writer.name("ngpProfileSwitch")
                NgpProfileSwitchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
            }
        }
    }

    object NgpProfileSwitchAdapter : Adapter<Logger.NgpProfileSwitch> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.NgpProfileSwitch {
            var typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            check(typename != null) {
                "__typename was not found"
            }
            var onSuccess: Logger.OnNGPProfileSwitchSuccess? = null
            if (typename == addPendingContexts.values.JSONException().name) {
                reader.rewind()
                onSuccess = OnNGPProfileSwitchSuccessAdapter.fromJson(reader, customScalarAdapters)
            }
            var onFailure: Logger.OnNGPProfileSwitchFailure? = null
            if (typename == flush.JSONException.AuthFailureError().name) {
                reader.rewind()
                onFailure = OnNGPProfileSwitchFailureAdapter.fromJson(reader, customScalarAdapters)
            }
            return Logger.NgpProfileSwitch(typename, onSuccess, onFailure)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.NgpProfileSwitch) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPProfileSwitchSuccess?.let { OnNGPProfileSwitchSuccessAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPProfileSwitchFailure?.let { OnNGPProfileSwitchFailureAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    /** The NGPProfileSwitchSuccess branch, read from and written into its parent's object. */
    object OnNGPProfileSwitchSuccessAdapter : Adapter<Logger.OnNGPProfileSwitchSuccess> {
        private val names = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.OnNGPProfileSwitchSuccess {
            var accessToken: Logger.AccessToken? = null
            var ngpProfile: Logger.NgpProfile? = null
            var ngpAuthenticatedUser: Logger.NgpAuthenticatedUser? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> accessToken = AccessTokenAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = NgpProfileAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> ngpAuthenticatedUser = NgpAuthenticatedUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkFieldNotMissing(accessToken, "accessToken")
            checkFieldNotMissing(ngpProfile, "ngpProfile")
            return Logger.OnNGPProfileSwitchSuccess(accessToken!!, ngpProfile!!, ngpAuthenticatedUser)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.OnNGPProfileSwitchSuccess) {
            writer.name("accessToken")
            AccessTokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("ngpProfile")
            NgpProfileAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
            writer.name("ngpAuthenticatedUser")
            NgpAuthenticatedUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
        }
    }

    /** An object of one non-null String field, as AccessToken and NgpAuthenticatedUser are. */
    class StringFieldAdapter<T : Any>(name: String, private val create: (String) -> T, private val field: (T) -> String) : Adapter<T> {
        private val names = listOf(name)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
            var value: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkFieldNotMissing(value, names[0])
            return create(value!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
            writer.name(names[0])
            StringAdapter.toJson(writer, customScalarAdapters, field(value))
        }
    }

    val AccessTokenAdapter = StringFieldAdapter("token", Logger::AccessToken, Logger.AccessToken::token)

    val NgpAuthenticatedUserAdapter = StringFieldAdapter("id", Logger::NgpAuthenticatedUser, Logger.NgpAuthenticatedUser::id)

    object NgpProfileAdapter : Adapter<Logger.NgpProfile> {
        private val names = listOf("id", "loggingId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.NgpProfile {
            var id: String? = null
            var loggingId: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkFieldNotMissing(id, "id")
            checkFieldNotMissing(loggingId, "loggingId")
            return Logger.NgpProfile(id!!, loggingId!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.NgpProfile) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("loggingId")
            StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
        }
    }

    /** The NGPProfileSwitchFailure branch, read from and written into its parent's object. */
    object OnNGPProfileSwitchFailureAdapter : Adapter<Logger.OnNGPProfileSwitchFailure> {
        private val names = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.OnNGPProfileSwitchFailure {
            var reason: endSession? = null
            var localizedString: Logger.LocalizedString? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> reason = endSession.safeValueOf(reader.nextString()!!)
                    1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            checkFieldNotMissing(reason, "reason")
            return Logger.OnNGPProfileSwitchFailure(reason!!, localizedString)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.OnNGPProfileSwitchFailure) {
            writer.name("reason")
            writer.value(value.reason.rawValue)
            writer.name("localizedString")
            LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    object LocalizedStringAdapter : Adapter<Logger.LocalizedString> {
        private val names = listOf("value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logger.LocalizedString {
            var value: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Logger.LocalizedString(value)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logger.LocalizedString) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
