/*
 * Encrypts a stored string preference with an RSA public key and returns the result as Base64
 * without line breaks. encryptFor reads the preference and passes any value it finds to encrypt.
 * encrypt parses a modulus and an exponent from decoded hex text, builds the key through
 * KeyFactory, and encrypts the UTF-8 bytes with a Cipher whose transformation is also decoded.
 * decodeChars holds TeaDecoderState.LOCK while it uses the shared index, and it reads four key
 * chars that init sets.
 */
package com.netflix.nfgsdk.internal.c

import android.content.Context
import com.d.e.TeaDecoderState
import com.netflix.mediaclient.util.Base64Utils
import com.netflix.mediaclient.util.PreferenceUtils
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher

/**
 * Encrypts a stored value with an RSA public key.
 */
object Encryptor {

    private fun encrypt(text: String): String {
        // The modulus and exponent are hex text, parsed with radix 16 below.
        val modulusHex = decodeChars("", 512).intern()
        val exponentHex = decodeChars("", 6).intern()
        val keyAlgorithm = decodeChars("", 3).intern()

        val modulus = BigInteger(modulusHex, 16)
        val exponent = BigInteger(exponentHex, 16)

        val keySpec = RSAPublicKeySpec(modulus, exponent)
        val keyFactory = KeyFactory.getInstance(keyAlgorithm)
        val key: PublicKey = keyFactory.generatePublic(keySpec)

        val cipher: Cipher = Cipher.getInstance(decodeChars("", 20).intern())
        cipher.init(Cipher.ENCRYPT_MODE, key)

        // doFinal encrypts everything in one call, so the input must fit the block size that the
        // key and padding allow, or the cipher throws.
        val cipherData = cipher.doFinal(text.toByteArray())
        return Base64Utils.encodeToString(cipherData)
    }

    fun encryptFor(context: Context): String? {
        // When the preference is missing, getStringPref returns null, apply is skipped, and null
        // is returned. Otherwise the return inside apply leaves the function with the encrypted
        // text.
        PreferenceUtils.getStringPref(context, "", null)?.apply {
            return encrypt(this)
        }
        return null
    }

    // Decodes an obfuscated string two chars at a time with a TEA-style round function.
    private fun decodeChars(str: String?, outLen: Int): String {
        // str must be non-null, and each step reads two chars, so the input is consumed in pairs.
        val buf = str!!.toCharArray()
        synchronized(TeaDecoderState.LOCK) {
            val out =
                CharArray(buf.size)
            TeaDecoderState.index = 0
            val chunk = CharArray(2)
            while (TeaDecoderState.index < buf.size) {
                chunk[0] = buf[TeaDecoderState.index]
                chunk[1] = buf[TeaDecoderState.index + 1]
                // Runs 16 rounds per pair. sum starts at 58224 and drops by 40503 each round, and
                // all char arithmetic wraps to 16 bits.
                var sum = 58224
                for (i in 0 until 16) {
                    // chunk[1] is updated first from chunk[0], then chunk[0] from the new
                    // chunk[1], the order TEA's decryption uses.
                    chunk[1] = (chunk[1].code - ((chunk[0].code + sum) xor ((chunk[0].code shl 4) + keyC.code) xor ((chunk[0].code ushr 5) + keyA.code))).toChar()
                    chunk[0] = (chunk[0].code - ((chunk[1].code + sum) xor ((chunk[1].code shl 4) + keyB.code) xor ((chunk[1].code ushr 5) + keyD.code))).toChar()
                    sum -= 40503
                }
                out[TeaDecoderState.index] = chunk[0]
                out[TeaDecoderState.index + 1] = chunk[1]
                TeaDecoderState.index += 2
            }
            // Only the first outLen chars of the decoded buffer are kept.
            return String(out, 0, outLen)
        }
    }

    /**
     * These four keys stay zero until initKeys runs.
     */
    private var keyA = '\u0000'
    private var keyB = '\u0000'
    private var keyC = '\u0000'
    private var keyD = '\u0000'

    /**
     * Runs when the object is initialized, before any member can be called, so decodeChars always
     * sees the set keys.
     */
    init {
        initKeys()
    }

    private fun initKeys() {
        keyA = 52336.toChar()
        keyB = 63821.toChar()
        keyC = 50957.toChar()
        keyD = 49218.toChar()
    }
}
