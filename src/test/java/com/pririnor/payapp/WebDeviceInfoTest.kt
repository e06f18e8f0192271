package com.pririnor.payapp

import android.app.KeyguardManager
import android.hardware.biometrics.BiometricManager
import com.pririnor.payapp.feature.webview.js.NaverAppApiJSInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * A pay page in the in-app browser asks the naverappapi bridge for the phone's security (getDeviceInfo), as
 * its script does: the app answers the page's "deviceInfo" event with "biometrics" while a fingerprint can unlock the
 * phone, with "password" once only its screen lock can, and asked for the OS, with "android".
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebDeviceInfoTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pageReadsThePhonesSecurity() {
        user.reachHome()
        shadowOf(user.activity.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        Shadow.extract<ShadowBiometricManager>(user.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val (_, web) = user.openInBrowser("https://m.pay.naver.com/remit/home")
        val page = shadowOf(web)
        val bridge = page.getJavascriptInterface("naverappapi") as NaverAppApiJSInterface

        bridge.getDeviceInfo("""{"name":"deviceSecure"}""")
        user.idleUntil { "deviceSecure" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("""window.dispatchEvent(new CustomEvent("deviceInfo", { detail: {"deviceSecure":"biometrics"} }));""", page.lastEvaluatedJavascript)

        // The user removes the fingerprint and keeps the screen lock.
        Shadow.extract<ShadowBiometricManager>(user.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        bridge.getDeviceInfo("""{"name":"deviceSecure"}""")
        user.idleUntil { "password" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("""window.dispatchEvent(new CustomEvent("deviceInfo", { detail: {"deviceSecure":"password"} }));""", page.lastEvaluatedJavascript)

        bridge.getDeviceInfo("""{"name":"deviceOS"}""")
        user.idleUntil { "deviceOS" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("""window.dispatchEvent(new CustomEvent("deviceInfo", { detail: {"deviceOS":"android"} }));""", page.lastEvaluatedJavascript)
    }
}
