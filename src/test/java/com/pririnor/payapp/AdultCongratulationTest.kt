package com.pririnor.payapp

import android.view.View
import android.widget.TextView
import com.pririnor.payapp.common.app.policy.AdultCongratulationDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A teen member gets the youth tab bar; once the pay server reports the member as an
 * adult, the next start congratulates them, switches to the adult tab bar and schedules the
 * launcher icon's reset.
 * The age group comes from the pay-member check (the app's JalsaNoApi client, member/status, and its mappers).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdultCongratulationTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun teenTurnedAdultIsCongratulated() {
        synchronized(user.pay.state) { user.pay.state.memberAgeCategory = "TEEN" }
        user.reachHome()
        user.idleUntil { user.home.requireView().findViewById<View>(R.id.mainTopBar).isShown }
        assertTrue(user.home.requireView().findViewById<View>(R.id.mainTopBar).isShown)

        synchronized(user.pay.state) { user.pay.state.memberAgeCategory = "ADULT" }
        // The user opens the app again after turning adult.
        user.controller.pause().stop().destroy()
        user.launch()
        val dialog = { (user.activity.supportFragmentManager.findFragmentByTag("MainFragment") as? MainFragment)
            ?.childFragmentManager?.findFragmentByTag(AdultCongratulationDialogFragment.TAG) as? AdultCongratulationDialogFragment }
        user.idleUntil { dialog()?.view != null }
        dialog()!!.requireView().findViewById<View>(R.id.confirmButton).performClick()
        user.idle()
        assertEquals(user.activity.getString(R.string.title), dialog()!!.requireView().findViewById<TextView>(R.id.title).text.toString())
        dialog()!!.requireView().findViewById<View>(R.id.confirmButton).performClick()
        user.idleUntil { user.home.requireView().findViewById<View>(R.id.tabBar).isShown }

        assertTrue(user.home.requireView().findViewById<View>(R.id.tabBar).isShown)
        assertTrue((user.activity.application as MainApplication).launcherIconManager.isResetScheduled())
    }
}
