package com.pririnor.payapp

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payment.model.PaymentWidgetCard
import com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigAdapter
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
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
 * The launcher adds the small pay widget that the
 * manifest declares and opens the configuration screen its appwidget-provider file names; the
 * user picks one of the stand-in's cards there and saves; the widget stays and its tap opens the
 * pay tab's code.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayWidgetTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payWidgetKeepsTheCardPickedInItsSetup() {
        synchronized(user.pay.state) {
            user.pay.state.cards += payserver.PayServerState.Card("C0002", "Travel Card", "Sample Card", "9876-****-****-4321")
        }
        user.reachHome()
        val context = RuntimeEnvironment.getApplication()
        val (widget, setup) = user.configureWidget("PaymentSmallWidgetProvider")
        val launcher = shadowOf(AppWidgetManager.getInstance(context))

        // The setup lists the points card and the member's cards side by side; the user swipes to the last.
        user.pickWidgetCard(setup.findViewById<RecyclerView>(R.id.pay_scroll_item_list), 2, "Travel Card")
        setup.findViewById<View>(R.id.pay_scroll_note_text).performClick()
        user.idleUntil { setup.isFinishing }

        // The setup tells the launcher to keep the widget; the widget's tap opens the pay tab's code.
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        assertEquals(widget, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        val app = shadowOf(context)
        generateSequence { app.nextStartedActivity }.count()
        launcher.getViewFor(widget).findViewById<View>(R.id.click_area).performClick()
        val link = app.nextStartedActivity!!.data.toString()
        assertTrue(link, link.startsWith("naverpayapp://showservicemenu?menuName=payment&subMenuName=qr"))
    }

    /** A card kept from an earlier setup while no card is offered now: the setup's list opens empty. */
    @Test
    fun storedCardWithNoCardsOfferedOpensAnEmptyList() {
        val adapter = PaymentWidgetConfigAdapter(
            emptyList(), {}, {}, PaymentWidgetCard.emptyPointCard(), PayMoneyMemberStatus.ACCOUNT_IS_AVAILABLE
        )
        assertEquals(0, adapter.itemCount)
    }
}
