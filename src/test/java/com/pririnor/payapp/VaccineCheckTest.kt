package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.pririnor.payapp.feature.vaccine.ui.VaccineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A vaccine link runs the device check over the link's screen; with the security SDK
 * finding no threat, the check ends on the safe result.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaccineCheckTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun vaccineLinkChecksTheDeviceAndShowsItSafe() {
        user.reachHome()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=vaccine"))
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link).setup().get()

        val check = { scheme.supportFragmentManager.findFragmentByTag(VaccineFragment.TAG) as VaccineFragment? }
        // The safe result: the content with its confirm button (a warning closes, a danger quits).
        val button = { check()?.dialog?.findViewById<TextView>(R.id.constraint_subtitle)?.takeIf { it.isShown }?.text?.toString() }
        user.idleUntil { button() != null }
        assertEquals(scheme.getString(R.string.confirm), button())
        assertTrue(check()!!.dialog!!.findViewById<View>(R.id.content_layout).isShown)
    }
}
