package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A page in the app's web view (the stock tab's home) asks the app through its bridge for the
 * "eltetec" offerwall; the offerwall screen opens and lists the offers the offerwall server holds.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferwallTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun webPageOpensTheOfferwallWithTheServersOffers() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-1001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150)
            user.pay.state.offers += PayServerState.Offer("ad-1002", "Book Town", "Open the app", "Browse today's books", 80)
        }
        user.reachHome()
        val offerwall = user.openOfferwall().get()
        val texts = { shownTexts(offerwall.window.decorView) }
        user.idleUntil { "Bean Cafe" in texts() && "Book Town" in texts() }
        assertTrue(texts().toString(), "Bean Cafe" in texts() && "Book Town" in texts())
    }

    private fun shownTexts(root: View): List<String> =
        (if (root is TextView && root.isShown) listOf(root.text.toString()) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) } else emptyList()
}
