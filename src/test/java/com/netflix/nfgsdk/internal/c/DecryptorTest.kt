package com.netflix.nfgsdk.internal.c

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DecryptorTest {
    @Test
    fun nothingStoredGivesNull() {
        assertNull(Decryptor.decryptFor(RuntimeEnvironment.getApplication()))
    }
}
