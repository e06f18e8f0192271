package com.pririnor.payapp

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.view.View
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
 * The launcher adds the small membership widget that the manifest declares and opens the
 * configuration screen its appwidget-provider file names; it lists the member's cards from the
 * stand-in, the user picks the second and applies; the widget draws that card (its name and
 * points) and its tap opens the card's barcode link. The device counts as verified for the
 * user's pay (`AppUser.markDeviceVerified`: the widget shows cards only then).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipWidgetTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun membershipWidgetDrawsTheCardPickedInItsSetup() {
        synchronized(user.pay.state) {
            user.pay.state.memberships += PayServerState.Membership(11L, "CAFECLUB", "Cafe Club", "1111222233334444", point = "1200")
            user.pay.state.memberships += PayServerState.Membership(12L, "BOOKCLUB", "Book Club", "5555666677778888", point = "3400")
        }
        user.reachHome()
        user.markDeviceVerified()
        val context = RuntimeEnvironment.getApplication()
        val (widget, setup) = user.configureWidget("MembershipSmallWidgetProvider")

        // The setup lists the member's cards by name; the user picks the second and applies.
        user.pickWidgetCard(setup.findViewById(R.id.cardListView), 1, "Book Club")
        setup.findViewById<View>(R.id.okButton).performClick()
        user.idleUntil { setup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        assertEquals(widget, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))

        // The widget draws the picked card: its name and its points; its tap opens that card's barcode.
        val drawn = { shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widget) }
        user.idleUntil { "Book Club" in widgetTexts(drawn()) }
        assertTrue(widgetTexts(drawn()).toString(), widgetTexts(drawn()).any { it.filter(Char::isDigit) == "3400" })
        val shadowApp = shadowOf(context)
        generateSequence { shadowApp.nextStartedActivity }.count()
        drawn().findViewById<View>(R.id.clickArea).performClick()
        val link = shadowApp.nextStartedActivity!!.data.toString()
        assertTrue(link, link.endsWith("subMenuName=membership&action=showBarcode&modelId=12"))
    }
}
