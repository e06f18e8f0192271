package com.pririnor.payapp

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity
import com.pririnor.payapp.feature.stock.ui.StockFragment
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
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
 * REST-1: a page in the app's web view (the stock tab's home) asks the app through its bridge for the
 * "eltetec" offerwall; the offerwall screen opens and lists the offers the offerwall server holds.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferwallTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun webPageOpensTheOfferwallWithTheServersOffers() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-1001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150)
            user.pay.state.offers += PayServerState.Offer("ad-1002", "Book Town", "Open the app", "Browse today's books", 80)
        }
        user.reachHome()
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestDevice.playServicesWithAdvertisingId(app)
        user.tapTab(3)
        val stock = user.page as StockFragment
        user.idleUntil { stock.view != null }

        val page = shadowOf(stock.getWebView()).getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface
        page.launchExternalService("""{"provider":"eltetec","serviceName":"offerwall","userKey":"member-1","category":6}""")
        user.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EltetecDefaultActivity::class.java.name, intent.component!!.className)

        val offerwall = Robolectric.buildActivity(EltetecDefaultActivity::class.java, intent).setup().get()
        val texts = { shownTexts(offerwall.window.decorView) }
        user.idleUntil { "Bean Cafe" in texts() && "Book Town" in texts() }
        assertTrue(texts().toString(), "Bean Cafe" in texts() && "Book Town" in texts())
    }

    private fun shownTexts(root: View): List<String> =
        (if (root is TextView && root.isShown) listOf(root.text.toString()) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) } else emptyList()
}
