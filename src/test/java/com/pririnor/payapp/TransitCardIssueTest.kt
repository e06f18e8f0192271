package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The transit-card link opens the transit card from the pay tab; the user allows the
 * permission transfer, agrees to the card's terms and the card is issued: the card home shows its
 * number, and the card server issued it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitCardIssueTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun agreeingToTheTermsIssuesTheCardAndShowsItsHome() {
        user.reachHome()
        val transport = user.openTransitCard()

        user.agreeToTransitCardTerms(transport)

        val card = { synchronized(user.pay.state) { user.pay.state.transitCard } }
        val home = { transport.supportFragmentManager.findFragmentByTag("TransportMainFragment") as? TransportMainFragment }
        user.idleUntil { card() != null && home()?.view?.let { texts(it).any { text -> card()!!.number.takeLast(4) in text } } == true }
        val number = card()!!.number
        assertEquals(setOf("EZL_01"), synchronized(user.pay.state) { user.pay.state.transitCardTermsAgreed.keys.toSet() })
        assertTrue(texts(home()!!.requireView()).toString(), number.chunked(4).joinToString(" ") in texts(home()!!.requireView()))
    }

    private fun texts(view: View): List<String> =
        (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
}
