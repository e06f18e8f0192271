package com.pririnor.payapp

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import cardlist.flex.adapter.CardListFlexWidgetAdapter
import androidx.lifecycle.ViewModelProvider
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import com.samsung.android.sdk.samsungpay.v2.payment.MstManager
import payserver.MstStandIn
import payserver.PayServerState

/**
 * The launcher adds the quick-pay panel that the manifest declares; its QR button starts
 * the panel's activity on the compact pay screen, whose QR view model has the stand-in server issue
 * a new pay code for the member and holds it as the means of payment the screen draws.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlexWidgetPayTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun qrButtonOpensTheCompactPayScreenWithANewCode() {
        val (panel, issued) = openQrPanel()
        val qr = ViewModelProvider(panel)[NPayViewModel::class.java]
        user.idleUntil { qr.meansOfPaymentState.value != null }
        assertEquals(issued.qrCode, qr.meansOfPaymentState.value!!.nPayInfo.qrCode)
        assertTrue(pay(panel)!!.requireView().isShown)
    }

    /**
     * On a phone with MST, the panel's MST button opens the compact pay screen in MST mode: the stand-in
     * issues an MST code for the selected means (a new member's pay money) and the transmitter sends that code; a
     * shop's terminal that reads, takes and pays it opens the panel's after-payment modal with the shop and amount.
     */
    @Test
    fun mstButtonSendsANewMstCodeThatATerminalPays() {
        ShadowBuild.setModel("SM-S911N")
        val (panel, issued) = openPanel(R.id.btn_mst, "MST")
        assertTrue(issued.partner in MstStandIn.MST_PARTNERS)
        assertEquals(null, issued.cid)
        // The panel shows the code on air with its countdown; what the coil sends is the code the panel asked for.
        val countdown = { panel.findViewById<TextView>(R.id.card_selection_text) }
        user.idleUntil { countdown()?.isShown == true && MstManager.fieldToken() == issued.barcode }
        assertTrue(countdown().isShown)
        assertEquals(issued.barcode, MstManager.fieldToken())
        terminalPays(panel, issued, 12_000, "Corner Mart")
    }

    /**
     * A shop's terminal takes the panel's code; while the payment is under way the panel opens
     * its after-payment modal, which shows the paid amount and the shop once the payment is done.
     */
    @Test
    fun paidCodeShowsTheAfterPaymentModal() {
        val (panel, issued) = openQrPanel()
        val qr = ViewModelProvider(panel)[NPayViewModel::class.java]
        user.idleUntil { qr.meansOfPaymentState.value != null }
        terminalPays(panel, issued, 5_000, "Corner Cafe")
    }

    private fun terminalPays(panel: FlexWidgetActivity, issued: PayServerState.PayCode, amount: Long, shop: String) {
        user.pay.state.take(issued.reserveId)
        user.idleUntil { panel.findViewById<View>(R.id.flex_widgets_processing)?.isShown == true }
        user.pay.state.pay(issued.reserveId, amount, shop)
        val finish = { panel.findViewById<View>(R.id.flex_widgets_finish) }
        user.idleUntil { finish()?.isShown == true && finish()!!.findViewById<TextView>(R.id.titleText).text.isNotEmpty() }
        assertEquals(shop, finish()!!.findViewById<TextView>(R.id.titleText).text.toString())
        assertTrue(finish()!!.findViewById<TextView>(R.id.amountView).text.contains("%,d".format(java.util.Locale.ROOT, amount)))
    }

    /**
     * The panel's card list, opened from the selected card, switches the code to the card picked there;
     * its pay-money card's account row opens the account list, and the account picked there charges the next code.
     */
    @Test
    fun panelSwitchesCardAndAccount() {
        synchronized(user.pay.state) {
            user.pay.state.cards += PayServerState.Card("C0002", "Travel Card", "Sample Card", "9876-****-****-4321")
            user.pay.state.cardSignature = java.util.Base64.getEncoder().encodeToString("signature".toByteArray())
            user.pay.state.accounts += PayServerState.Account(2L, "088", "Seaside Bank", "555-123456-78", "Savings")
        }
        val (panel, _) = openQrPanel()
        val qr = ViewModelProvider(panel)[NPayViewModel::class.java]
        val latest = { synchronized(user.pay.state) { user.pay.state.payCodes.values.last() } }
        user.idleUntil { qr.meansOfPaymentState.value != null }

        val list = openCardList(panel)
        val travel = (list.adapter as CardListFlexWidgetAdapter).getCards().indexOfFirst { it.cid == "C0002" }
        tapListRow(list, travel)
        user.idleUntil { latest().cid == "C0002" && qr.meansOfPaymentState.value?.nPayInfo?.qrCode == latest().qrCode }
        assertEquals("C0002", latest().cid)

        val cards = openCardList(panel)
        tapListRow(cards, 0) { it.findViewById(R.id.account_click_area) }
        val accounts = { panel.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view) }
        user.idleUntil { (accounts()?.adapter?.itemCount ?: 0) >= 2 }
        tapListRow(accounts(), 1)
        tapListRow(openCardList(panel), 0)
        user.idleUntil { latest().cid == null && latest().chargeAccount == "2" }
        assertEquals("2", latest().chargeAccount)
    }

    /** A card that can't pay, picked in the panel's card list, gets no code: the panel shows the card's error view. */
    @Test
    fun unusableCardShowsTheCardError() {
        synchronized(user.pay.state) {
            user.pay.state.cards += PayServerState.Card("C0003", "Old Card", "Sample Card", "5555-****-****-0000", valid = false)
            user.pay.state.cardSignature = java.util.Base64.getEncoder().encodeToString("signature".toByteArray())
        }
        val (panel, _) = openQrPanel()
        val codes = synchronized(user.pay.state) { user.pay.state.payCodes.size }
        val list = openCardList(panel)
        tapListRow(list, (list.adapter as CardListFlexWidgetAdapter).getCards().indexOfFirst { it.cid == "C0003" })
        user.idleUntil { panel.findViewById<View>(R.id.card_selection_card_view)?.isShown == true }
        assertTrue(panel.findViewById<View>(R.id.card_selection_card_view).isShown)
        assertEquals(codes, synchronized(user.pay.state) { user.pay.state.payCodes.size })
    }

    /** The selected card (or pay-money card) under the code opens the panel's card list. */
    private fun openCardList(panel: FlexWidgetActivity): androidx.recyclerview.widget.RecyclerView {
        user.idleUntil { panel.findViewById<View>(R.id.card_selection_selected_card)?.isShown == true }
        panel.findViewById<View>(R.id.card_selection_selected_card).performClick()
        user.idleUntil { panel.findViewById<View>(R.id.recycler_list_view) != null }
        val list = panel.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_list_view)
        user.idleUntil { (list.adapter?.itemCount ?: 0) > 2 }
        return list
    }

    private fun tapListRow(list: androidx.recyclerview.widget.RecyclerView, position: Int, target: (View) -> View = { it }) {
        list.scrollToPosition(position)
        user.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        target(list.findViewHolderForAdapterPosition(position)!!.itemView).performClick()
        user.idle()
    }

    private fun pay(panel: FlexWidgetActivity) =
        panel.supportFragmentManager.findFragmentByTag(PaymentFlexWidgetFragment.TAG) as? PaymentFlexWidgetFragment

    /** The launcher's panel, its QR button pressed: the compact pay screen shown with the code the stand-in issued. */
    private fun openQrPanel() = openPanel(R.id.btn_qr, "QR")

    private fun openPanel(button: Int, type: String): Pair<FlexWidgetActivity, PayServerState.PayCode> {
        val context = RuntimeEnvironment.getApplication()
        TestDevice.defaultProcess(context)
        user.reachHome()
        val launcher = shadowOf(AppWidgetManager.getInstance(context))
        val (widget, _) = user.addWidget("FlexWidgetProvider")
        val app = shadowOf(context)
        generateSequence { app.nextStartedActivity }.count()
        val codesBefore = synchronized(user.pay.state) { user.pay.state.payCodes.size }

        launcher.getViewFor(widget).findViewById<View>(button).performClick()
        val intent = app.nextStartedActivity!!
        assertEquals(FlexWidgetActivity::class.java.name, intent.component!!.className)
        assertEquals(type, intent.getStringExtra(FlexWidgetActivity.PARAM_PAYMENT_TYPE))

        val panel = user.start(intent).get() as FlexWidgetActivity
        user.idleUntil { pay(panel)?.view != null }
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.payCodes.size } > codesBefore }
        assertTrue(synchronized(user.pay.state) { user.pay.state.payCodes.size } > codesBefore)
        return panel to synchronized(user.pay.state) { user.pay.state.payCodes.values.last() }
    }
}
