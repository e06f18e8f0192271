package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the transit card's home the user opens the card's management and withdraws the
 * card: the withdrawal screen's button asks the card server to withdraw the membership, the card is
 * gone there, the app shows the withdrawal's completion, and its button takes the user back to the
 * pay app, closing the transit card's screens.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitCardWithdrawTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theWithdrawalUnregistersTheCardAndGoesBackToThePayApp() {
        user.transitCardIssued()
        user.reachHome()
        val app = RuntimeEnvironment.getApplication()
        val withdrawText = app.getString(R.string.welritec_payments_transport_refund_or_withdrawal_withdrawal_button_text)
        val transport = user.openTransitCard()

        val withdrawing = user.manageTransitCard(transport, withdrawText)

        val confirm = { buttons(withdrawing.window.decorView).firstOrNull { it.text == withdrawText && it.isEnabled } }
        user.idleUntil { confirm() != null }
        confirm()!!.performClick()

        val complete = { withdrawing.supportFragmentManager.findFragmentByTag("tagTransportWithdrawalCompleteFragment")?.view }
        user.idleUntil { complete()?.findViewById<View>(R.id.footer_layout)?.isShown == true }
        synchronized(user.pay.state) {
            assertTrue(user.pay.state.transitRequests.toString(), "purse/withdrawMembership" in user.pay.state.transitRequests)
            assertNull(user.pay.state.transitCard)
        }
        complete()!!.findViewById<View>(R.id.confirm_button).performClick()
        user.idleUntil { withdrawing.isFinishing && transport.isFinishing }
        assertTrue(withdrawing.isFinishing && transport.isFinishing)
    }

}
