package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltetec.offerwall.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import payserver.PayServerState

/**
 * Daily check-in: on the offerwall a page of the app opened (as in OfferwallTest), the offerwall server runs a
 * check-in event, so the list's first tab shows it; the member checks in: the event's reward joins the member's
 * points once that day, and a second tap only says it is done.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferwallCheckInTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun memberChecksInOnceADay() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-1001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150)
            user.pay.state.offerwallCheckIn = PayServerState.CheckInEvent("ev-7", "Daily check-in", "Check in", 10)
        }
        user.reachHome()
        val offerwall = user.openOfferwall().get()
        val checkIn = { allViews(offerwall.window.decorView).firstOrNull { it.id == R.id.eltetec_event_button && it.isShown } }
        user.idleUntil { checkIn() != null }
        assertEquals("Daily check-in", (checkIn()!!.findViewById<TextView>(R.id.eltetec_event_title)).text.toString())

        checkIn()!!.performClick()
        user.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Checked in: 10P", ShadowToast.getTextOfLatestToast())
        synchronized(user.pay.state) {
            assertEquals(listOf(LocalDate.now().toString()), user.pay.state.offerwallCheckInDays)
            assertEquals(10, user.pay.state.offerwallPoints)
        }

        // Checked in today: a second tap asks the server nothing and says so.
        user.idle()
        checkIn()!!.performClick()
        user.idle()
        assertEquals("You checked in today.", ShadowToast.getTextOfLatestToast())
        assertEquals(10, synchronized(user.pay.state) { user.pay.state.offerwallPoints })
    }

    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()
}
