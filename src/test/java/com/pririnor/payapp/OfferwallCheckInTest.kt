package com.pririnor.payapp

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.eltetec.offerwall.R
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity
import com.pririnor.payapp.feature.stock.ui.StockFragment
import com.pririnor.payapp.feature.webview.js.PayInAppBrowserJSInterface
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import payserver.PayServerState

/**
 * REST-6 (daily check-in): on the offerwall a page of the app opened (as in REST-1), the offerwall server runs a
 * check-in event, so the list's first tab shows it; the member checks in: the event's reward joins the member's
 * points once that day, and a second tap only says it is done.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferwallCheckInTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun memberChecksInOnceADay() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-1001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150)
            user.pay.state.offerwallCheckIn = PayServerState.CheckInEvent("ev-7", "Daily check-in", "Check in", 10)
        }
        user.reachHome()
        val app = ApplicationProvider.getApplicationContext<Application>()
        playServicesWithAdvertisingId(app)
        user.tapTab(3)
        val stock = user.page as StockFragment
        user.idleUntil { stock.view != null }
        val page = shadowOf(stock.getWebView()).getJavascriptInterface("payInAppBrowser") as PayInAppBrowserJSInterface
        page.launchExternalService("""{"provider":"eltetec","serviceName":"offerwall","userKey":"member-1","category":6}""")
        val offerwall = user.start(user.started(user.activity, EltetecDefaultActivity::class.java)).get()
        val checkIn = { allViews(offerwall.window.decorView).firstOrNull { it.id == R.id.eltetec_event_button && it.isShown } }
        user.idleUntil { checkIn() != null }
        assertEquals("Daily check-in", (checkIn()!!.findViewById<TextView>(R.id.eltetec_event_title)).text.toString())

        checkIn()!!.performClick()
        user.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Checked in: 10P", ShadowToast.getTextOfLatestToast())
        synchronized(user.pay.state) {
            assertEquals(listOf(LocalDate.now().toString()), user.pay.state.offerwallCheckInDays)
            assertEquals(10, user.pay.state.offerwallPoints)
        }

        // Checked in today: a second tap asks the server nothing and says so.
        user.idle()
        checkIn()!!.performClick()
        user.idle()
        assertEquals("You checked in today.", ShadowToast.getTextOfLatestToast())
        assertEquals(10, synchronized(user.pay.state) { user.pay.state.offerwallPoints })
    }

    /** The phone's Play services answer the advertising ID (the offerwall lists offers only with one). */
    private fun playServicesWithAdvertisingId(app: Application) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                reply!!.writeNoException()
                if (code == 1) reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d") else reply.writeInt(0)
                return true
            }
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdvertisingIdService"), service,
        )
    }

    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()
}
