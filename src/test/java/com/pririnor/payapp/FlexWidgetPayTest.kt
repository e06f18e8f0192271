package com.pririnor.payapp

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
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
import payserver.PayServerState

/**
 * CORE-10: the launcher adds the quick-pay panel that the manifest declares; its QR button starts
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
     * PAYA-20: a shop's terminal takes the panel's code; while the payment is under way the panel opens
     * its after-payment modal, which shows the paid amount and the shop once the payment is done.
     */
    @Test
    fun paidCodeShowsTheAfterPaymentModal() {
        val (panel, issued) = openQrPanel()
        val qr = ViewModelProvider(panel)[NPayViewModel::class.java]
        user.idleUntil { qr.meansOfPaymentState.value != null }

        user.pay.state.take(issued.reserveId)
        user.idleUntil { panel.findViewById<View>(R.id.flex_widgets_processing)?.isShown == true }
        user.pay.state.pay(issued.reserveId, 5_000, "Corner Cafe")
        val finish = { panel.findViewById<View>(R.id.flex_widgets_finish) }
        user.idleUntil { finish()?.isShown == true && finish()!!.findViewById<TextView>(R.id.titleText).text.isNotEmpty() }
        assertEquals("Corner Cafe", finish()!!.findViewById<TextView>(R.id.titleText).text.toString())
        assertTrue(finish()!!.findViewById<TextView>(R.id.amountView).text.contains("5,000"))
    }

    private fun pay(panel: FlexWidgetActivity) =
        panel.supportFragmentManager.findFragmentByTag(PaymentFlexWidgetFragment.TAG) as? PaymentFlexWidgetFragment

    /** The launcher's panel, its QR button pressed: the compact pay screen shown with the code the stand-in issued. */
    private fun openQrPanel(): Pair<FlexWidgetActivity, PayServerState.PayCode> {
        val context = RuntimeEnvironment.getApplication()
        TestDevice.defaultProcess(context)
        user.reachHome()
        val launcher = shadowOf(AppWidgetManager.getInstance(context))
        val (widget, _) = user.addWidget("FlexWidgetProvider")
        val app = shadowOf(context)
        generateSequence { app.nextStartedActivity }.count()
        val codesBefore = synchronized(user.pay.state) { user.pay.state.payCodes.size }

        launcher.getViewFor(widget).findViewById<View>(R.id.btn_qr).performClick()
        val intent = app.nextStartedActivity!!
        assertEquals(FlexWidgetActivity::class.java.name, intent.component!!.className)
        assertEquals("QR", intent.getStringExtra(FlexWidgetActivity.PARAM_PAYMENT_TYPE))

        val panel = user.start(intent).get() as FlexWidgetActivity
        user.idleUntil { pay(panel)?.view != null }
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.payCodes.size } > codesBefore }
        return panel to synchronized(user.pay.state) { user.pay.state.payCodes.values.last() }
    }
}
