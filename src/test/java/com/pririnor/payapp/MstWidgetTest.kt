package com.pririnor.payapp

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper

/**
 * On a phone model that the app's MST device list names, the launcher adds the small MST
 * widget that the manifest declares and opens the configuration screen its appwidget-provider file
 * names; the MST check lets the setup save, and the user picks the stand-in's "Pay Card" and saves.
 * The app keeps the card for the widget and draws it: this device hasn't passed the one-device check
 * (the check's SDK is a stand-in that never reports a result), so the widget shows its sign-in face
 * (title hidden) and its tap opens the pay tab's MST page with the points card. The widgets' refresh
 * broadcast, past the 10 s sync pause, has the sync worker redraw it the same way.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MstWidgetTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun mstWidgetKeepsThePickedCardAndRedrawsOnRefresh() {
        ShadowBuild.setModel("SM-S911N")
        val context = RuntimeEnvironment.getApplication()
        TestDevice.defaultProcess(context)
        user.reachHome()
        val launcher = shadowOf(AppWidgetManager.getInstance(context))
        launcher.setAlwaysRecreateViewsDuringUpdate(true)
        val (widget, setup) = user.configureWidget("MstSmallWidgetProvider")

        user.pickWidgetCard(setup.findViewById<RecyclerView>(R.id.scroll_recycler_list), 1, "Pay Card")
        val save = setup.findViewById<View>(R.id.scroll_text_note)
        user.idleUntil { save.hasOnClickListeners() }
        save.performClick()
        user.idleUntil { setup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        assertEquals("C0001", runBlocking { PaymentWidgetSyncHelper(context).getLocalSavedCardUseCase().execute(widget) }?.cardId)

        val title = { launcher.getViewFor(widget).findViewById<View>(R.id.title_text).visibility }
        user.idleUntil { title() == View.GONE }
        assertEquals(View.GONE, title())
        assertEquals(View.VISIBLE, launcher.getViewFor(widget).findViewById<View>(R.id.unauthorized_layout).visibility)
        val app = shadowOf(context)
        generateSequence { app.nextStartedActivity }.count()
        launcher.getViewFor(widget).findViewById<View>(R.id.click_area).performClick()
        assertEquals("naverpayapp://showservicemenu?menuName=payment&subMenuName=mst&modelId=point", app.nextStartedActivity!!.data.toString())

        val drawn = launcher.getViewFor(widget)
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        context.sendBroadcast(Intent("com.pririnor.payapp.ACTION_REFRESH_PAYMENT_WIDGETS").setPackage(context.packageName))
        user.idleUntil { launcher.getViewFor(widget) !== drawn }
        assertNotEquals(drawn, launcher.getViewFor(widget))
        assertEquals(View.GONE, title())
    }
}
