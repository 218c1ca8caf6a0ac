/*
 * Defines a GraphQL mutation that sends an SSO token and receives either account data or a failure
 * cause, in the shape the Apollo runtime expects. An instance holds the three request variables.
 * document() supplies the query text, serializeVariables passes this instance to the variables
 * adapter, and adapter() returns the response adapter that builds the nested Data classes. The
 * companion's decoding settings are fixed when the class loads. unscramble reads them under a
 * shared lock, and rootField uses its result as the root field name. The nested result classes
 * compare, hash and print themselves field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.text.TextUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.d.e.LookupDecoderState
import com.netflix.nfgsdk.internal.graphql.data.c.NgpSSOLoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.NgpSSOLoginMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.d.ProfileAvatarDimension
import com.netflix.nfgsdk.internal.graphql.data.d.SSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.d.MutationType
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields

/**
 * In the document's variable declarations, ssoToken and avatarDimension are required and locale is
 * nullable. Locale only feeds the value(locale:) argument of the failure message, and
 * avatarDimension only feeds the avatar(dimension:) field inside profileFields.
 */
class NgpSSOLoginMutation(
    val ssoToken: String,
    val avatarDimension: ProfileAvatarDimension,
    val locale: String?
) : Mutation<NgpSSOLoginMutation.Data> {
    /**
     * These settings are shared by all instances and are private to this class. The only writer is
     * initKeys, which runs once from init, so useAdd is always true afterwards and unscramble
     * always takes its first branch.
     */
    companion object {
        private var keyChars: CharArray = charArrayOf()
        private var useSubtract: Boolean = false
        private var useAdd: Boolean = false
        private var offset: Int = 0
        private fun initKeys() {
            useAdd = true
            keyChars = charArrayOf()
            // Subtracted from the code of each character looked up in keyChars.
            offset = 38
            useSubtract = true
        }

        init {
            initKeys()
        }
    }

    // Decodes a string by looking up each input code, read back to front, in the key table.
    private fun unscramble(seedString: String?, halvesString: String?, diffs: IntArray?, idx: Int): String {
        // Both conversions happen before taking the lock, and only the input picked by the flags
        // is read, so the other two may be null. ISO_8859_1 turns each char into exactly one byte.
        val token = halvesString?.toCharArray()
        val seedBytes = seedString?.toByteArray(Charsets.ISO_8859_1)
        // The loop index and length are kept in LookupDecoderState's shared fields, so the lock
        // stops concurrent callers from overwriting each other's position mid-loop. The key and
        // shift are copied to locals once per call.
        synchronized(LookupDecoderState.LOCK) {
            val key = keyChars
            val shift = offset
            if (useAdd) {
                LookupDecoderState.length = seedBytes!!.size
                val out = CharArray(LookupDecoderState.length)
                LookupDecoderState.index = 0
                while (LookupDecoderState.index < LookupDecoderState.length) {
                    // Output is built from the input read backwards. For a 3-byte seed, out[0]
                    // uses seedBytes[2] and out[2] uses seedBytes[0]. The byte plus idx then
                    // selects the key entry.
                    val index = seedBytes!![LookupDecoderState.length - 1 - LookupDecoderState.index].toInt()
                    val recovered = key[index + idx]
                    // For example, a key char with code 100 and a shift of 38 gives an output char
                    // with code 62.
                    out[LookupDecoderState.index] = (recovered.code - shift).toChar()
                    LookupDecoderState.index++
                }
                return String(out)
            } else if (useSubtract) {
                LookupDecoderState.length = token!!.size
                val out = CharArray(LookupDecoderState.length)
                LookupDecoderState.index = 0
                while (LookupDecoderState.index < LookupDecoderState.length) {
                    val index = token!![LookupDecoderState.length - 1 - LookupDecoderState.index].code
                    val recovered = key[index - idx]
                    out[LookupDecoderState.index] = ((recovered.code - shift).toChar())
                    LookupDecoderState.index++
                }
                return String(out)
            } else {
                LookupDecoderState.length = diffs!!.size
                val out = CharArray(LookupDecoderState.length)
                LookupDecoderState.index = 0
                while (LookupDecoderState.index < LookupDecoderState.length) {
                    val index = diffs!![LookupDecoderState.length - 1 - LookupDecoderState.index]
                    val recovered = key[index - idx]
                    out[LookupDecoderState.index] = (recovered.code - shift).toChar()
                    LookupDecoderState.index++
                }
                return String(out)
            }
        }
    }

    override fun document(): String {
        return "mutation NgpSSOLogin(\$ssoToken: String!, \$avatarDimension: ProfileAvatarDimension!, \$locale: String) { ngpSSOLogin(ssoToken: \$ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: \$locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"
    }

    override fun id(): String {
        return ""
    }

    override fun name(): String {
        return ""
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NgpSSOLoginMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return NgpSSOLoginMutationResponseAdapter.Data.obj()
    }

    /**
     * The root field name comes from unscramble, and intern() lets equal names share one String
     * instance. The field is built on the Mutation root type with the selections from
     * NgpSSOLoginMutationSelections.root().
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(unscramble("", null, null, TextUtils.indexOf("", "", 0) + 127).intern(), MutationType.type())
            .selections(com.netflix.nfgsdk.internal.graphql.data.b.NgpSSOLoginMutationSelections.root()).build()

    /**
     * avatarDimension is compared by reference (!==), not with equals, while the two strings are
     * compared by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpSSOLoginMutation) return false
        if (ssoToken != other.ssoToken) return false
        if (avatarDimension !== other.avatarDimension) return false
        if (locale != other.locale) return false
        return true
    }

    /**
     * Computes (hash(ssoToken) * 31 + hash(avatarDimension)) * 31 + hash(locale), with a null
     * locale adding 0. Equal instances under equals therefore give equal results.
     */
    override fun hashCode(): Int {
        var result = ssoToken.hashCode() * 31
        result = (result + avatarDimension.hashCode()) * 31
        return result + (locale?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return buildString {
            append("NgpSSOLoginMutation")
            append("(ssoToken=")
            append(ssoToken)
            append(", avatarDimension=")
            append(avatarDimension)
            append(", locale=")
            append(locale)
            append(')')
        }
    }

    /**
     * Because ngpSSOLogin is nullable, a response whose field is null still parses into a Data.
     * Equality and hash depend on that one field alone.
     */
    class Data(val ngpSSOLogin: NgpSSOLogin?) : Mutation.Data {
        override fun hashCode(): Int = ngpSSOLogin?.hashCode() ?: 0
        override fun equals(other: Any?): Boolean = if (this === other) true
        else if (other !is Data) false
        else if (ngpSSOLogin != other.ngpSSOLogin) false
        else true

        override fun toString(): String = buildString { append("Data(ngpSSOLogin="); append(ngpSSOLogin); append(')') }
    }

    /**
     * The two nullable fields mirror the inline fragments in document() for NGPSSOLoginSuccess and
     * NGPSSOLoginFailure. __typename keeps the concrete type the server reported, so a caller can
     * tell which branch carries data.
     */
    class NgpSSOLogin(
        val __typename: String,
        val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
        val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?
    ) {
        override fun equals(other: Any?): Boolean = if (this === other) true
        else if (other !is NgpSSOLogin) false
        else if (__typename != other.__typename) false
        else if (onNGPSSOLoginSuccess != other.onNGPSSOLoginSuccess) false
        else if (onNGPSSOLoginFailure != other.onNGPSSOLoginFailure) false
        else true

        /**
         * Uses the same 31-multiplier chain as the outer hashCode, with each null branch counting
         * as 0.
         */
        override fun hashCode(): Int =
            (__typename.hashCode() * 31 + (onNGPSSOLoginSuccess?.hashCode() ?: 0)) * 31 + (onNGPSSOLoginFailure?.hashCode() ?: 0)

        override fun toString(): String = buildString {
            append("NgpSSOLogin(__typename=")
            append(__typename)
            append(", onNGPSSOLoginSuccess=")
            append(onNGPSSOLoginSuccess)
            append(", onNGPSSOLoginFailure=")
            append(onNGPSSOLoginFailure)
            append(')')
        }
    }

    /**
     * Only present on the success branch. account is non-null here because the fragment selects it
     * unconditionally.
     */
    class OnNGPSSOLoginSuccess(val account: Account) {
        override fun hashCode(): Int = account.hashCode()

        override fun equals(other: Any?): Boolean = if (this === other) true
        else if (other !is OnNGPSSOLoginSuccess) false
        else if (account != other.account) false
        else true

        override fun toString(): String = buildString { append("OnNGPSSOLoginSuccess(account="); append(account); append(')') }
    }

    /**
     * accountFields holds the parsed accountFields fragment, which contains ownerGuid and the
     * profiles list, each profile expanded through profileFields. __typename is stored beside it
     * because the document selects it on account.
     */
    class Account(val __typename: String, val accountFields: AccountFields) {
        override fun equals(other: Any?): Boolean = if (this === other) true
        else if (other !is Account) false
        else if (__typename != other.__typename) false
        else if (accountFields != other.accountFields) false
        else true

        override fun hashCode(): Int = __typename.hashCode() * 31 + accountFields.hashCode()

        override fun toString(): String = buildString {
            append("Account(__typename=")
            append(__typename)
            append(", accountFields=")
            append(accountFields)
            append(')')
        }
    }

    /**
     * Only present on the failure branch. cause is required, while localizedString may be null
     * when the server omits it.
     */
    class OnNGPSSOLoginFailure(
        val cause: SSOLoginFailureCause,
        val localizedString: LocalizedString?
    ) {
        /**
         * Like avatarDimension in the outer equals, cause is compared by reference rather than
         * with equals.
         */
        override fun equals(other: Any?): Boolean = if (this === other) true
        else if (other !is OnNGPSSOLoginFailure) false
        else if (cause !== other.cause) false
        else if (localizedString != other.localizedString) false
        else true

        /**
         * Computes hash(cause) * 31 plus the localizedString hash, or plus 0 when localizedString
         * is null.
         */
        override fun hashCode(): Int = cause.hashCode() * 31 + (localizedString?.hashCode() ?: 0)

        override fun toString(): String = buildString {
            append("OnNGPSSOLoginFailure(cause=")
            append(cause)
            append(", localizedString=")
            append(localizedString)
            append(')')
        }
    }

    /**
     * value is the message resolved through value(locale: $locale) for the request's locale, and
     * it may itself be null even when the wrapper is present.
     */
    class LocalizedString(val value: String?) {
        override fun equals(other: Any?): Boolean = if (this === other) true
        else if (other !is LocalizedString) false
        else if (value != other.value) false
        else true

        override fun hashCode(): Int = value?.hashCode() ?: 0
        override fun toString(): String = buildString { append("LocalizedString(value="); append(value); append(')') }
    }
}
