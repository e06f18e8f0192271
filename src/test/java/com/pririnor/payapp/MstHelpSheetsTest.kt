package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pririnor.payapp.common.nfc.PayAppHceService
import com.pririnor.payapp.feature.pay.ui.mst.MstFragment
import com.pririnor.payapp.feature.pay.ui.mst.MstSwipeHelpBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import payserver.MstStandIn

/**
 * On the wallet's "On site pay" page (an MST phone, as MstPayTest's) the first activation
 * opens the swipe help sheet, once; the user closes it by its image. A reader's command the pay
 * service finds no transaction in (the phone held at the wrong place) turns the page's bottom text
 * into a link, and tapping it opens the position help sheet with its NFC settings row.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MstHelpSheetsTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun activationShowsTheSwipeHelpAndAMissedReadLinksThePositionHelp() {
        ShadowBuild.setModel("SM-S911N")
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.MST_PAYMENT)
        val page = { user.fragmentsOf(wallet).firstOrNull { it is MstFragment } as MstFragment? }
        val activate = user.activity.getString(R.string.mstSetupButton)
        val button = { page()?.view?.let { buttons(it) }?.firstOrNull { it.text.toString() == activate } }
        user.idleUntil { button() != null }
        button()!!.performClick()
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.payCodes.values.any { it.partner in MstStandIn.MST_PARTNERS } } }

        val mst = page()!!
        val swipeHelp = { mst.childFragmentManager.findFragmentByTag(MstSwipeHelpBottomSheetFragment.TAG) as MstSwipeHelpBottomSheetFragment? }
        user.idleUntil { swipeHelp()?.dialog?.isShowing == true }
        assertFalse(mst.paymentPreferencesRepository.isMstSwipeHelp())
        swipeHelp()!!.safeBinding.image.performClick()
        user.idleUntil { swipeHelp() == null }

        // The reader selects an application the pay service doesn't answer for.
        val hce = Robolectric.buildService(PayAppHceService::class.java).create().get()
        hce.processCommandApdu(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x05, 0x01, 0x02, 0x03, 0x04, 0x05, 0x00), null)
        val missed = user.activity.getString(R.string.mst_bottom_text_on_nfc_position_missed)
        val bottomText = { textViews(mst.requireView()).firstOrNull { it.isShown && it.text.toString() == missed } }
        user.idleUntil { bottomText() != null }
        bottomText()!!.performClick()

        val positionHelp = { mst.childFragmentManager.findFragmentByTag(MstPositionHelpBottomSheetFragment.TAG) as MstPositionHelpBottomSheetFragment? }
        user.idleUntil { positionHelp()?.dialog?.isShowing == true }
        val sheet = positionHelp()!!.requireView()
        val dontShowAgain = sheet.findViewById<TextView>(R.id.dontShowAgainButton)
        assertFalse(dontShowAgain.isShown)
        user.idleUntil { user.activity.getString(com.pririnor.payapp.feature.pay.ui.R.string.resIdOg) in texts(sheet) }
        assertTrue(texts(sheet).toString(), user.activity.getString(com.pririnor.payapp.feature.pay.ui.R.string.resIdOg) in texts(sheet))
    }

    private fun textViews(view: View): List<TextView> =
        (if (view is TextView) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) } else emptyList()
}
