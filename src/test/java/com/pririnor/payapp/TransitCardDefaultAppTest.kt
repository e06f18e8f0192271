package com.pririnor.payapp

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mideren.zalbenix.cardservice.hce.CardService
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportHceSettingsBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * On a phone whose NFC settings make another app the default for the transit card's AIDs, the card home
 * shows its guide to make this app the default (the banner and its settings sheet) over the dimmed card, with its
 * charge off; once the user makes the app the default in the phone's settings and closes the sheet, the home reads
 * the card again (the card service's own check on the card's AIDs) and shows the card, its charge on.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitCardDefaultAppTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theCardHomeGuidesToTheDefaultAppUntilTheAppIsTheDefault() {
        val card = user.transitCardIssued()
        user.reachHome()
        user.transitCardDefaultService = ComponentName("com.other.transit", "com.other.transit.CardEmulationService")
        val transport = user.openTransitCard()

        val home = { transport.supportFragmentManager.findFragmentByTag("TransportMainFragment") }
        val guide = { transport.findViewById<View>(R.id.set_hce_default_view)?.isShown == true }
        val sheet = { home()?.childFragmentManager?.findFragmentByTag(TransportHceSettingsBottomSheetFragment.TAG) as? DialogFragment }
        val cardNumber = { transport.findViewById<TextView>(R.id.card_number)!! }
        val chargeOn = { transport.findViewById<View>(R.id.charge_button)!!.hasOnClickListeners() }
        user.idleUntil { guide() && sheet()?.dialog?.isShowing == true && cardNumber().text.isNotEmpty() }
        assertTrue(guide())
        assertEquals(0.3f, cardNumber().alpha)
        assertFalse(chargeOn())

        user.makeTransitCardDefault(ComponentName(transport, CardService::class.java))
        buttons(sheet()!!.requireView()).single { it.text == transport.getString(R.string.close) }.performClick()
        user.idleUntil { !guide() && chargeOn() }
        assertFalse(guide())
        assertTrue(chargeOn())
        assertEquals(1f, cardNumber().alpha)
        assertEquals(card.number.chunked(4).joinToString(" "), cardNumber().text.toString())
    }
}
