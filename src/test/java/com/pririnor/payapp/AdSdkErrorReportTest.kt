package com.pririnor.payapp

import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.gfpsdk.GfpSdk
import kotlinx.serialization.json.jsonPrimitive
import naver.ads.nelo.NeloLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An error a host app reports through the ad SDK's log API (NeloLogger.logError) after the app's start
 * reaches the log collector with the report options the SDK's start set up (NeloReporter, the gzip upload).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdSdkErrorReportTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        com.naver.ads.network.raw.HttpClient.SERVER_URL = null
        user.stop()
    }

    @Test
    fun reportedSdkErrorReachesTheLogCollector() {
        com.naver.ads.network.raw.HttpClient.SERVER_URL = user.pay.url
        val state = user.pay.state
        user.reachHome()
        user.idleUntil { GfpSdk.isInitialized() }

        NeloLogger.logError(NeloErrorCategory.SDK_ERROR, IllegalStateException("Banner view was detached"), mapOf("adUnitId" to "pay_home_banner_1"))
        val report = { synchronized(state) { state.adLogReports.firstOrNull { it["errorCategory"]?.jsonPrimitive?.content == "sdk_error" } } }
        user.idleUntil { report() != null }
        assertEquals("ERROR", report()?.get("logLevel")?.jsonPrimitive?.content)
        assertEquals("Banner view was detached", report()?.get("body")?.jsonPrimitive?.content)
        assertEquals("pay_home_banner_1", report()?.get("adUnitId")?.jsonPrimitive?.content)
    }
}
