package com.pririnor.payapp

import androidx.fragment.app.Fragment
import com.pririnor.payapp.feature.pay.ui.mst.MstFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild

/**
 * On a phone model the app's MST device list doesn't name, the wallet's "On site pay" page
 * shows the unsupported state and offers no MST button. (Its own class: the SDK reads the model once
 * a process.)
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MstUnsupportedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    private lateinit var wallet: WalletFragment

    private fun mstPage(): Fragment? = user.fragmentsOf(wallet).firstOrNull { it is MstFragment }

    @Test
    fun aPhoneWithoutMstShowsTheUnsupportedState() {
        ShadowBuild.setModel("Pixel 8")
        user.reachHome()
        wallet = user.openWalletTab(WalletTabDef.MST_PAYMENT)
        val unsupported = user.activity.getString(R.string.app_error_mst_unsupported)
        user.idleUntil { mstPage()?.view?.let { unsupported in texts(it) } == true }
        assertTrue(unsupported in texts(mstPage()!!.requireView()))
        assertTrue(buttons(mstPage()!!.requireView()).isEmpty())
    }
}
