package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * An outside partner's checkout link opens the pay bridge; confirming there pays the
 * checkout, and the partner's return page gets the transaction id.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PartnerQrPayTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun partnerCheckoutLinkIsPaidAndReturnsItsTransactionId() {
        val checkout = PayServerState.PartnerCheckout("shopx", "OTC-1234")
        synchronized(user.pay.state) {
            user.pay.state.partnerCheckouts += checkout
            user.pay.state.linkageAgreements += "shopx"
        }
        user.reachHome()
        val returnUrl = "https://partner.example/checkout/done"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://qrpay?vendor=shopx&exTxId=OTC-1234&returnUrl=" + Uri.encode(Uri.encode(returnUrl))))
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var bridgeIntent: Intent? = null
        user.idleUntil {
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == NPayExQrBridgeActivity::class.java.name }?.let { bridgeIntent = it }
            bridgeIntent != null
        }
        val bridge = Robolectric.buildActivity(NPayExQrBridgeActivity::class.java, bridgeIntent!!).setup().get()
        val confirm = { bridge.findViewById<View>(R.id.qrButton) }
        user.idleUntil { confirm()?.isShown == true && confirm()!!.isClickable }
        confirm()!!.performClick()

        var returned: Intent? = null
        user.idleUntil {
            generateSequence { shadowOf(bridge).nextStartedActivity }.firstOrNull { it.data?.host == "partner.example" }?.let { returned = it }
            returned != null
        }
        assertTrue(checkout.transactionId.isNotEmpty())
        assertEquals(checkout.transactionId, returned!!.data!!.getQueryParameter("txId"))
        assertTrue(bridge.isFinishing)
    }
}
