/*
 * Exercises KeyId's static helpers under Robolectric: key ids in base64 and bytes, hex and PKCS#7
 * padding, package-manager lookups and the request header map. The packageInfo test first sets the
 * shadow package manager's version, install times and launcher activity, because the lookups read
 * them from there. A context wrapper that reports an unknown package then checks each fallback
 * value. addHeaders reads ClientContextHolder, which is global, so clearClientContext resets it
 * after every test.
 */
package com.netflix.mediaclient.util

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import com.netflix.mediaclient.service.ClientContextHolder
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class KeyIdTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs after each test so a client context set in one test does not change clientType in
     * another.
     */
    @After
    fun clearClientContext() = ClientContextHolder.setClientContext(null)

    @Test
    fun keyIdFromBase64AndBytes() {
        // The conversion works both ways: "AQID" and the bytes 1, 2, 3 are each other's base64
        // form.
        assertArrayEquals(byteArrayOf(1, 2, 3), KeyId("AQID").keyIdBytes)
        assertEquals("AQID", KeyId(byteArrayOf(1, 2, 3)).keyId)
        // A blank string, a null string and an empty array each throw IllegalStateException.
        for (empty in listOf<() -> Any>({ KeyId(" ") }, { KeyId(null as String?) }, { KeyId(ByteArray(0)) })) {
            assertThrows(IllegalStateException::class.java) { empty() }
        }
    }

    @Test
    fun hexAndPadding() {
        // Hex output is uppercase, two digits per byte, so 10 gives 0A and -1 gives FF. hexToBytes
        // also accepts lowercase.
        assertEquals("0AFF", KeyId.bytesToHex(byteArrayOf(10, -1)))
        assertArrayEquals(byteArrayOf(10, -1), KeyId.hexToBytes("0aff"))
        // A null array gives an empty string instead of throwing.
        assertEquals("", KeyId.bytesToHex(null))
        // Padding fills to a multiple of 16 bytes: 3 bytes gain 13 bytes each of value 13, giving
        // 16.
        assertArrayEquals(byteArrayOf(1, 2, 3) + ByteArray(13) { 13 }, KeyId.padPkcs7(byteArrayOf(1, 2, 3)))
        // A full 16-byte block still gains a whole block of sixteen 16s, so padding is always
        // added.
        assertArrayEquals(ByteArray(16) + ByteArray(16) { 16 }, KeyId.padPkcs7(ByteArray(16)))
        assertThrows(IllegalArgumentException::class.java) { KeyId.padPkcs7(null) }
    }

    @Test
    fun packageInfo() {
        val pm = shadowOf(context.packageManager)
        pm.getInternalMutablePackageInfo(context.packageName).apply {
            versionName = "1.2"
            firstInstallTime = 5
            lastUpdateTime = 7
        }
        // A launcher activity must be registered, or getLaunchIntent has nothing to find.
        val main = ComponentName(context, "Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertEquals("1.2", KeyId.getAppVersionName(context))
        assertEquals(5, KeyId.getFirstInstallTime(context))
        assertEquals(7, KeyId.getLastUpdateTime(context))
        assertEquals(main, KeyId.getLaunchIntent(context).component)

        // The package manager has no package by this name, so each lookup takes its fallback.
        val missing = object : ContextWrapper(context) { override fun getPackageName() = "missing" }
        assertNull(KeyId.getAppVersionName(missing))
        // A missing package gives -1 for both times, not an exception.
        assertEquals(-1, KeyId.getFirstInstallTime(missing))
        assertEquals(-1, KeyId.getLastUpdateTime(missing))
        assertNull(KeyId.getLaunchIntent(missing))
        assertThrows(IllegalArgumentException::class.java) { KeyId.getAppVersionName(null) }
    }

    /**
     * Each call builds headers into a fresh map with the esn prefix NFANDROID.
     */
    private fun headers() = KeyId.addHeaders(context, HashMap(), "NFANDROID")

    @Test
    fun headersOnPhone() {
        val plain = headers()
        // With no client context set, clientType is gamingSdk.
        assertEquals("gamingSdk", plain["X-Netflix.clientType"])
        assertEquals("NFANDROID", plain["X-Netflix.esnPrefix"])
        assertEquals("0.9.2", plain["X-Netflix.appVer"])
        assertEquals("35", plain["X-Netflix.androidApi"])
        assertEquals("PHONE", plain["X-Netflix.deviceFormFactor"])
        // The memory level is one of three buckets; the test does not fix which one.
        assertTrue(plain["X-Netflix.deviceMemoryLevel"] in setOf("low", "mid", "high"))

        // A client context that has been set overrides clientType with its own value.
        ClientContextHolder.setClientContext(PlatformClientContext("unity"))
        assertEquals("unity", headers()["X-Netflix.clientType"])
    }

    @Test
    @Config(qualifiers = "large")
    fun headersOnTablet() {
        // The large screen qualifier turns the form factor from PHONE to TABLET.
        assertEquals("TABLET", headers()["X-Netflix.deviceFormFactor"])
    }
}
