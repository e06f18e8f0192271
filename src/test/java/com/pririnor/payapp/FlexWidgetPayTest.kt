package com.pririnor.payapp

import android.appwidget.AppWidgetManager
import android.view.View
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
        val pay = { panel.supportFragmentManager.findFragmentByTag(PaymentFlexWidgetFragment.TAG) as? PaymentFlexWidgetFragment }
        user.idleUntil { pay()?.view != null }
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.payCodes.size } > codesBefore }
        val issued = synchronized(user.pay.state) { user.pay.state.payCodes.values.last() }
        val qr = ViewModelProvider(panel)[NPayViewModel::class.java]
        user.idleUntil { qr.meansOfPaymentState.value != null }
        assertEquals(issued.qrCode, qr.meansOfPaymentState.value!!.nPayInfo.qrCode)
        assertTrue(pay()!!.requireView().isShown)
    }
}
