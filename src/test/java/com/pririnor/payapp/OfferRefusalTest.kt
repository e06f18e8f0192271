package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltetec.offerwall.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import payserver.PayServerState

/**
 * Refusals: on the offerwall a page of the app opened (as in OfferwallTest), offers end while the member reads
 * them and the offerwall server refuses with its error code. Taking part in the cafe's offer: the attempt is
 * refused, the app shows the server's message, closes the detail and the offer leaves the list. Reporting the
 * completion of the book offer started before: the completion is refused, the message shows and no points are paid.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferRefusalTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun serverRefusesAnAttemptAndACompletion() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-1001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150, landingUrl = "https://cafe.example/join")
            user.pay.state.offers += PayServerState.Offer("ad-1002", "Book Town", "Open the app", "Browse today's books", 80)
            user.pay.state.offerAttempts += "ad-1002"
        }
        user.reachHome()
        val offerwall = user.openOfferwall().get()
        val texts = { shownTexts(offerwall.window.decorView) }
        user.idleUntil { "Bean Cafe" in texts() }

        // The cafe's offer ends while its detail shows: taking part is refused and the offer leaves the list.
        val cafe = user.openOffer(offerwall, "Bean Cafe").get()
        user.idleUntil { "Sign up at the cafe" in shownTexts(cafe.window.decorView) }
        synchronized(user.pay.state) { user.pay.state.offers.removeAll { it.appKey == "ad-1001" } }
        cafe.findViewById<View>(R.id.eltetec_confirm).performClick()
        user.idleUntil { cafe.isFinishing }
        assertEquals("The offer has ended.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("ad-1002"), synchronized(user.pay.state) { user.pay.state.offerAttempts.toList() })
        shadowOf(offerwall).receiveResult(cafe.intent, shadowOf(cafe).resultCode, shadowOf(cafe).resultIntent)
        user.idleUntil { "Bean Cafe" !in texts() }
        assertTrue(texts().toString(), "Bean Cafe" !in texts() && "Book Town" in texts())

        // The book offer, started before, ends too: its completion is refused and no points are paid.
        val books = user.openOffer(offerwall, "Book Town").get()
        user.idleUntil { "Browse today's books" in shownTexts(books.window.decorView) }
        synchronized(user.pay.state) { user.pay.state.offers.removeAll { it.appKey == "ad-1002" } }
        books.findViewById<View>(R.id.eltetec_confirm).performClick()
        user.idleUntil { books.isFinishing }
        assertEquals("The offer wasn't completed.", ShadowToast.getTextOfLatestToast())
        synchronized(user.pay.state) {
            assertTrue(user.pay.state.offersCompleted.isEmpty())
            assertEquals(0, user.pay.state.offerwallPoints)
        }
    }

    private fun shownTexts(root: View): List<String> =
        (if (root is TextView && root.isShown) listOf(root.text.toString()) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) } else emptyList()
}
