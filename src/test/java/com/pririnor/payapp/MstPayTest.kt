package com.pririnor.payapp

import androidx.fragment.app.Fragment
import com.pririnor.payapp.feature.pay.ui.mst.MstFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import payserver.MstStandIn
import payserver.PayServerState

/**
 * The wallet's "On site pay" sub-tab is the MST page. On a phone model
 * the app's MST device list names, the user taps its button: the app asks the stand-in for a
 * one-time code and hands it to the MST transmitter (the Samsung Pay stand-in). The shop's terminal
 * reads it and charges 12,000 won; the page's status poll finds the payment and the finish view
 * shows the receipt with the ad server's banner under it. (A model the list doesn't
 * name: MstUnsupportedTest.)
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MstPayTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    private lateinit var wallet: WalletFragment

    private fun mstPage(): Fragment? = user.fragmentsOf(wallet).firstOrNull { it is MstFragment }

    @Test
    fun mstPaymentAtTheTerminalShowsTheFinishViewAndItsBanner() {
        ShadowBuild.setModel("SM-S911N")
        val ad = PayServerState.NudgeAd("Pay on site, 1% back", "https://ads.example/mst")
        synchronized(user.pay.state) { user.pay.state.nudgeAds += ad }
        user.reachHome()
        wallet = user.openWalletTab(WalletTabDef.MST_PAYMENT)
        val activate = user.activity.getString(R.string.mstSetupButton)
        val button = { mstPage()?.view?.let { buttons(it) }?.firstOrNull { it.text.toString() == activate } }
        user.idleUntil { button() != null }
        button()!!.performClick()
        val issued = { synchronized(user.pay.state) { user.pay.state.payCodes.values.filter { it.partner in MstStandIn.MST_PARTNERS } } }
        user.idleUntil { issued().isNotEmpty() }
        user.idle()

        val code = user.pay.mst.terminalReads(12_000, "Corner Mart")
        assertEquals(PayServerState.STATUS_COMPLETE, code.status)
        user.idleUntil { "Corner Mart" in texts(mstPage()!!.requireView()) }
        assertTrue(texts(mstPage()!!.requireView()).toString(), "Corner Mart" in texts(mstPage()!!.requireView()))
        user.idleUntil { ad.title in texts(mstPage()!!.requireView()) }
        assertEquals("app_pay_npayapp_samsungpay_paid", synchronized(user.pay.state) { user.pay.state.adUnitsAsked.last() })
        assertTrue(ad.title in texts(mstPage()!!.requireView()))
    }
}
