package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * PAYA-25: once a pay code is paid, the pay page asks the ad server for its nudge banner; closing
 * the receipt shows the banner with its text, and a tap on it opens its link in the in-app browser.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NudgeBannerTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun closedReceiptShowsTheNudgeBannerWhichOpensItsLink() {
        val title = "Pay with points, 2% back"
        val link = "https://ads.example/nudge/points"
        synchronized(user.pay.state) { user.pay.state.nudgeAds += PayServerState.NudgeAd(title, link) }
        user.reachHome()
        // The phone got the app from its store (the ad call names the installer).
        shadowOf(user.activity.packageManager).setInstallSourceInfo(user.activity.packageName, STORE, STORE)
        val page = user.home.requireView()
        user.payShownCode(5_000, "Corner Cafe")

        val close = page.findViewById<View>(R.id.detailLeftIcon)
        user.idleUntil { close.isShown && synchronized(user.pay.state) { user.pay.state.adUnitsAsked.isNotEmpty() } }
        user.idle()
        close.performClick()
        val banner = page.findViewById<FrameLayout>(R.id.frame_nudge_ad)
        val text = { textViews(banner).firstOrNull { it.isShown && it.text.toString() == title } }
        user.idleUntil { text() != null }
        assertEquals(title, text()?.text?.toString())
        assertEquals("pay_nudge_qr", synchronized(user.pay.state) { user.pay.state.adUnitsAsked.last() })

        banner.findViewById<View>(R.id.titleButton).performClick()
        val (_, web) = user.openBrowser()
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }

    private companion object {
        const val STORE = "com.android.vending"
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
