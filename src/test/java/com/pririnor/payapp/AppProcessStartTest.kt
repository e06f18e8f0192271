package com.pririnor.payapp

import androidx.test.core.app.ApplicationProvider
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import zalbenix.bridge.ZalbenixApiImpl

/** CORE-1: the manifest's application starts, its graph injects it and the start-up work runs. */
@RunWith(RobolectricTestRunner::class)
class AppProcessStartTest {

    @Test
    fun processStartsWithItsGraphAndTheTransitCardHost() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        ShadowLooper.idleMainLooper()
        assertTrue(app.authSession.currentAuthState() != null)
        assertTrue(EzlSdkManager.hceService is ZalbenixApiImpl)
    }
}
