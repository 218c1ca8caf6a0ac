/*
 * Checks that Encryptor.encryptFor returns null for a fresh Robolectric application with nothing
 * stored.
 */
package com.netflix.nfgsdk.internal.c

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptorTest {
    @Test
    fun nothingStoredGivesNull() {
        assertNull(Encryptor.encryptFor(RuntimeEnvironment.getApplication()))
    }
}
