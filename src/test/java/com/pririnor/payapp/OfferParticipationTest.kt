package com.pririnor.payapp

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * On the offerwall a page of the app opened (as in OfferwallTest), the member opens an offer's detail and takes
 * part: the attempt is reported and the offer's page opens; back from it the member reports the completion, and
 * the offer's reward joins the member's points on the offerwall server; the offer leaves the offerwall's list.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferParticipationTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun memberTakesPartInAnOfferAndEarnsItsPoints() {
        synchronized(user.pay.state) {
            user.pay.state.offers += PayServerState.Offer("ad-1001", "Bean Cafe", "Join the club", "Sign up at the cafe", 150, landingUrl = "https://cafe.example/join")
            user.pay.state.offers += PayServerState.Offer("ad-1002", "Book Town", "Open the app", "Browse today's books", 80)
        }
        user.reachHome()
        val app = ApplicationProvider.getApplicationContext<Application>()
        browser(app)
        val screen = user.openOfferwall()
        val offerwall = screen.get()
        val texts = { shownTexts(offerwall.window.decorView) }
        user.idleUntil { "Bean Cafe" in texts() }
        val detail = user.openOffer(offerwall, "Bean Cafe")
        val join = detail.get().findViewById<View>(com.eltetec.offerwall.R.id.eltetec_confirm)
        user.idleUntil { "Sign up at the cafe" in shownTexts(detail.get().window.decorView) }

        // The member takes part: the attempt is reported and the cafe's page opens.
        join.performClick()
        val started = mutableListOf<Intent>()
        val landing = { started.lastOrNull { it.action == Intent.ACTION_VIEW } }
        user.idleUntil { generateSequence { shadowOf(detail.get()).nextStartedActivity }.toCollection(started); landing() != null }
        assertEquals("https://cafe.example/join", landing()?.dataString)
        assertEquals(listOf("ad-1001"), synchronized(user.pay.state) { user.pay.state.offerAttempts.toList() })

        // Done on the cafe's page, the member comes back and reports the completion: the points rise.
        detail.pause().resume()
        user.idle()
        join.performClick()
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.offerwallPoints } > 0 }
        synchronized(user.pay.state) {
            assertEquals(listOf("ad-1001"), user.pay.state.offersCompleted)
            assertEquals(150, user.pay.state.offerwallPoints)
        }

        // Back on the offerwall, the completed offer has left the list.
        detail.pause().stop().destroy()
        screen.pause().resume()
        user.idleUntil { "Bean Cafe" !in texts() }
        assertTrue(texts().toString(), "Bean Cafe" !in texts() && "Book Town" in texts())
    }

    /** A browser that opens web links. */
    private fun browser(app: Application) {
        val browser = ComponentName("com.android.browser", "com.android.browser.Browser")
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = browser.packageName
            name = browser.className
            exported = true
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        })
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
    }

    private fun shownTexts(root: View): List<String> =
        (if (root is TextView && root.isShown) listOf(root.text.toString()) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) } else emptyList()
}
