package com.pririnor.payapp

import android.view.View
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.capture.IdCardCaptureFragment
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An asset page's script asks the finance-data library for an ID card capture (nappTechfin.showIdCardCapture);
 * the library, started on its in-memory store, opens its main screen with the capture screen (the camera is a device
 * that can't be had, so no card is detected); the user leaves it with its close button, and the page hears the
 * failed capture under its transaction id.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TechfinIdCaptureTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun thePageOpensTheLibrarysIdCapture() {
        user.reachHome()
        val (browser, web) = user.openInBrowser("https://new-m.pay.portal.example/mymoney/asset")
        val page = shadowOf(web)
        val bridge = page.getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl
        bridge.checkAvailability()
        user.idleUntil { page.lastEvaluatedJavascript != null }

        bridge.showIdCardCapture("tid-7")
        user.idleUntil { shadowOf(browser).peekNextStartedActivity() != null }
        val started = shadowOf(browser).nextStartedActivity
        assertEquals(TechFinMainActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(TechFinMainActivity::class.java, started).setup().get()
        user.idleUntil { screen.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(screen.supportFragmentManager.fragments.single() is IdCardCaptureFragment)

        screen.findViewById<View>(R.id.closeButton).performClick()
        user.idleUntil { "onRequestIdCardCapture" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("window.nappTechfinInapp.onRequestIdCardCapture('tid-7', '', 'false')", page.lastEvaluatedJavascript)
    }
}
