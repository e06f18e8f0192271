package com.pririnor.payapp

import android.view.View
import android.widget.FrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The nudge banner's no-fill branch (PaymentUiHandler.loadNudgeBanner): when the ad server holds no ad for the nudge unit, the
 * receipt's close button shows no banner but issues a fresh pay code, which the shop can be paid with again.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NudgeBannerNoFillTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun closedReceiptWithoutAnAdIssuesAFreshPayCode() {
        user.reachHome()
        val page = user.home.requireView()
        user.payShownCode(5_000, "Corner Cafe")
        val lastCode = { synchronized(user.pay.state) { user.pay.state.payCodes.values.last() } }
        val paid = lastCode()

        val close = page.findViewById<View>(R.id.detailLeftIcon)
        user.idleUntil { close.isShown && synchronized(user.pay.state) { user.pay.state.adUnitsAsked.isNotEmpty() } }
        user.idle()
        assertSame(paid, lastCode())
        close.performClick()
        user.idleUntil { lastCode() !== paid }
        assertNotSame(paid, lastCode())
        assertEquals("pay_nudge_qr", synchronized(user.pay.state) { user.pay.state.adUnitsAsked.last() })
        assertFalse(page.findViewById<FrameLayout>(R.id.frame_nudge_ad).isShown)

        // The fresh code is shown and pays: the receipt comes back.
        user.payShownCode(3_000, "Book Shop")
        user.idleUntil { close.isShown }
        assertTrue(close.isShown)
    }
}
