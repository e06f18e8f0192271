package com.pririnor.payapp

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.app.widget.appwidget.WidgetConfigurationGnbView
import com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The widget configuration's other way out: the launcher adds the small pay widget and opens its configuration
 * screen; the user waits for the cards and leaves with the top bar's back button without saving.
 * The screen answers RESULT_CANCELED with the widget id (so the launcher drops the widget) and the
 * app's widget card store holds no card for it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayWidgetCancelTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payWidgetSetupLeftWithBackStoresNothing() {
        user.reachHome()
        val context = RuntimeEnvironment.getApplication()
        val (widget, setup) = user.configureWidget("PaymentSmallWidgetProvider")
        val list = setup.findViewById<RecyclerView>(R.id.pay_scroll_item_list)
        user.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        val topBar = allViews(setup.window.decorView).filterIsInstance<WidgetConfigurationGnbView>().single()
        allViews(topBar).filterIsInstance<ImageButton>().single().performClick()
        user.idleUntil { setup.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(setup).resultCode)
        assertEquals(widget, shadowOf(setup).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertNull(runBlocking { PaymentWidgetSyncHelper(context).getLocalSavedCardUseCase().execute(widget) })
    }

    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()
}
