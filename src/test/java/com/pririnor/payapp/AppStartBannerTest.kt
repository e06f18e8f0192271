package com.pririnor.payapp

import android.view.View
import com.pririnor.payapp.feature.stock.ui.StockFragment
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home starts on the asset tab; a page in the in-app browser opens the stock menu with the stock tab
 * proposed as start tab (payInAppBrowser.showServiceMenu with defaultMenuSetting): the home goes to the stock tab and
 * its app-start banner offers the start tabs with stock picked; the user confirms, and the next time the app opens,
 * it starts on the stock tab.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartBannerTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun bannerSetsTheStartTab() {
        user.reachHome()
        assertTrue(user.page is WalletFragment)
        val (_, web) = user.openInBrowser("https://m.pay.naver.com/stock/event")
        (shadowOf(web).getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface)
            .showServiceMenu("""{"menuName":"stock","defaultMenuSetting":"stock"}""")

        val banner = user.home.requireView().findViewById<View>(R.id.startingBannerWrap)
        user.idleUntil { user.page is StockFragment && banner.isShown }
        assertTrue(user.page is StockFragment && banner.isShown)
        // The banner's bar: its stock tab is picked; its title confirms.
        val bar = banner.parent as View
        assertTrue(bar.findViewById<View>(R.id.mainTabFifth).isSelected && !bar.findViewById<View>(R.id.mainTabHome).isSelected)

        bar.findViewById<View>(R.id.mainTabTitle).performClick()
        user.idle()
        // The user leaves the app and opens it again from the launcher.
        user.controller.pause().stop().destroy()
        user.launch()
        user.idleUntil { user.activity.supportFragmentManager.findFragmentByTag("MainFragment") != null && user.page != null }
        assertTrue(user.page is StockFragment)
    }
}
