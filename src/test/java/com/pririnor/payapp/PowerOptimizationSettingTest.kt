package com.pririnor.payapp

import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The pay app's link to the transit card's power-optimisation setting opens the card's
 * home, which shows its power banner while the app is battery-optimised (the card is on K-Pass, so no K-Pass
 * banner comes first) and opens the setting screen once the card is shown; while the app is battery-optimised
 * the battery row shows it off and its tap asks the system to let the app ignore the optimisation;
 * once the user allows it, the row shows it on when the screen comes back.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PowerOptimizationSettingTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theBatteryRowAsksTheSystemToIgnoreTheOptimisation() {
        user.transitCardIssued().kPassRegistered = true
        user.reachHome()
        val app = RuntimeEnvironment.getApplication()
        val transport = user.openTransitCard("powerOptimizationSetting")
        val banner = { transport.findViewById<TextView>(R.id.power_optimization_content)?.text?.toString()?.takeIf { transport.findViewById<View>(R.id.set_power_optimization_setting_view).isShown } }
        user.idleUntil { banner() == app.getString(R.string.welritec_transport_power_optimization_content) }
        assertEquals(listOf(R.id.set_hce_default_view, R.id.k_pass_register_guide_container_view, R.id.k_pass_refund_guide_container_view).map { transport.findViewById<View>(it)?.isShown }.toString(), app.getString(R.string.welritec_transport_power_optimization_content), banner())

        val controller = Robolectric.buildActivity(TransportPowerOptimizationSettingActivity::class.java, user.started(transport, TransportPowerOptimizationSettingActivity::class.java)).setup()
        val battery = { controller.get().findViewById<ViewGroup>(R.id.settingsItemOne) }
        val state = { battery().findViewById<TextView>(R.id.cardRowValueText).text.toString() }
        user.idleUntil { battery() != null }
        assertEquals(app.getString(R.string.settingStateDisabled), state())
        battery().getChildAt(0).performClick()
        val asked = shadowOf(controller.get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS to Uri.parse("package:${app.packageName}"), asked.action to asked.data)

        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        controller.pause().resume()
        user.idleUntil { state() == app.getString(R.string.settingStateEnabled) }
        assertEquals(app.getString(R.string.settingStateEnabled), state())
    }
}
