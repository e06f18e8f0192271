package com.pririnor.payapp

import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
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
 * CORE-44: the pay app's link to the transit card's power-optimisation setting opens the card's
 * home, which opens the setting screen once the card is shown; while the app is battery-optimised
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
        user.transitCardIssued()
        user.reachHome()
        val app = RuntimeEnvironment.getApplication()
        val transport = user.openTransitCard("powerOptimizationSetting")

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
