package com.pririnor.payapp

import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.pririnor.payapp.common.analytics.AnalyticsInitializer
import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer
import com.pririnor.payapp.common.coil.CoilInitializer
import com.pririnor.payapp.core.storage.StorageInitializer
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter
import com.pririnor.payapp.feature.coupon.ui.notification.notifier.CouponNotifier
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import pelnovex.PelnoVex
import zalbenix.bridge.ZalbenixApiImpl

/** The manifest's application starts, its graph injects it and the start-up work runs. */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppProcessStartTest {

    @Before
    fun device() = TestDevice.prepare()

    @Test
    fun processStartsWithItsGraphAndTheTransitCardHost() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        ShadowLooper.idleMainLooper()
        assertNotNull(app.authSession.currentAuthState())
        // The payments SDK's start-up initializer ran before onCreate handed the app to the transit-card SDK.
        assertTrue(PelnoVex.isInitialized())
        assertTrue(EzlSdkManager.hceService is ZalbenixApiImpl)
        // The notification centre reaches the coupon counts through the graph's CouponNotifier.
        val notifier = EntryPoints.get(app, FeatureNotificationCenter.CouponNotifierEntryPoint::class.java).getCouponNotifier()
        assertTrue(notifier is CouponNotifier)
        // The start-up provider ran every initializer the manifest names.
        val startUp = AppInitializer.getInstance(app)
        for (initializer in listOf(StorageInitializer::class.java, AnalyticsInitializer::class.java, AppsFlyerInitializer::class.java, AntivirusInitializer::class.java, CoilInitializer::class.java)) {
            assertTrue(initializer.simpleName, startUp.isEagerlyInitialized(initializer))
        }
        // Coil's app-wide loader (CoilInitializer) decodes an SVG image.
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="24" height="16"><rect width="24" height="16" fill="#03C75A"/></svg>"""
        val result = runBlocking { SingletonImageLoader.get(app).execute(ImageRequest.Builder(app).data(svg.toByteArray()).build()) }
        assertEquals(24, (result as SuccessResult).image.width)
    }
}
