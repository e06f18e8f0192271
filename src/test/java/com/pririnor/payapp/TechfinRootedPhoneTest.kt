package com.pririnor.payapp

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.naver.android.techfinlib.InitState
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.RootingChecker
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.TechfinSDKInitException
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * On a rooted phone (su can be started) the finance-data library refuses to start with its
 * rooting code (-4). An asset page asks to show the certificate deletion screen (nappTechfin.showDeleteCert); the
 * library's main screen opens, waits for the library's start and, as it failed, tells the user why (the message of
 * the rooting and signing codes) and closes on the confirm button.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TechfinRootedPhoneTest.RootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TechfinRootedPhoneTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theLibraryRefusesARootedPhone() {
        user.reachHome()
        val (browser, web) = user.openInBrowser("https://new-m.pay.portal.example/mymoney/asset")
        (shadowOf(web).getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl).showDeleteCert("tid-4")
        val screen = user.start(user.started(browser, TechFinMainActivity::class.java)).get()

        user.idleUntil { TechfinSDK.state.value is InitState.Failed }
        user.idle()
        assertEquals(-4, ((TechfinSDK.state.value as InitState.Failed).error as TechfinSDKInitException).errorCode)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.error_init_code_3), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        user.idle()
        assertTrue(screen.isFinishing)
        assertEquals(TechFinMainActivity.RESULT_CODE_SUCCESS, shadowOf(screen).resultCode)
    }

    @Implements(RootingChecker::class)
    class RootedPhone {
        @Implementation
        fun detectSuBinary(): Boolean = true
    }
}
