package com.pririnor.payapp

import com.naver.android.techfinlib.InitState
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.appstorage.AppStorageJsBridge
import com.naver.android.techfinlib.npy.NpyBridge
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An asset page of the finance domain in the in-app browser calls the finance-data
 * library's JavaScript bridges (nappTechfin, techfinAppStorage, techfinNpy, added by the app's web view setup) as its
 * script would, and each answer comes back into the page. The first call starts the library: on this phone (not
 * rooted, with a TEE) its checks pass and its Realm database opens (on the in-memory Realm stand-in), so the
 * availability check answers true, and app storage keeps the page's value and gives it back; the integrity
 * check loads its app-scheme request into the page.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TechfinBridgeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun anAssetPageCallsTheLibrarysBridges() {
        user.reachHome()
        val (_, web) = user.openInBrowser("https://new-m.pay.portal.example/mymoney/asset")
        val page = shadowOf(web)

        (page.getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl).checkAvailability()
        user.idleUntil { page.lastEvaluatedJavascript != null }
        assertEquals("window.nappTechfinInapp.onRequestAvailability('true')", page.lastEvaluatedJavascript)
        assertEquals(InitState.Initialized, TechfinSDK.state.value)

        val storage = page.getJavascriptInterface("techfinAppStorage") as AppStorageJsBridge
        storage.put("tid-1", "asset", "lastTab", "card")
        user.idleUntil { "onPutComplete" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("window.techfinAppStorageCallback.onPutComplete('tid-1','0','성공')", page.lastEvaluatedJavascript)
        storage.get("tid-2", "asset", "lastTab")
        user.idleUntil { "onGetComplete" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("window.techfinAppStorageCallback.onGetComplete('tid-2','0','성공','card')", page.lastEvaluatedJavascript)

        (page.getJavascriptInterface("techfinNpy") as NpyBridge).requestIntegrityCheck()
        user.idleUntil { page.lastLoadedUrl?.startsWith("naverapp://npy") == true }
        assertEquals("naverapp://npy?cmd=integrityCheck&callbackFn=naverapp_integrityCheck_response", page.lastLoadedUrl)
    }
}
