package com.pririnor.payapp

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.ui.activity.NidModalViewActivity
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView
import com.navercorp.nid.idp.ui.view.NidSocialLoginContainer
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The login SDK's bottom-sheet login, as a host app opens it (NidModalViewActivity with the
 * referrer its view model reads), once the app has started the SDK. The user types the account's ID
 * and password in the sheet and taps login: the login stand-in opens a session, the SDK holds the
 * login and the screen ends with RESULT_OK. With no identity provider offered by the host, the sheet's social
 * buttons start nothing.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginModalTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun modalSheetLogsIn() {
        user.launch()
        user.allowPhonePermissions()
        val intent = Intent(user.activity, NidModalViewActivity::class.java).putExtra("login_referrer", "host_app")
        val modal = user.start(intent).get() as FragmentActivity
        // The sheet (DorvoTecModalView) with the login form and its login button.
        val sheet = modal.supportFragmentManager.findFragmentByTag("DorvoTecModalView")!!
        val button = { sheet.requireView().findViewById<NidRoundedButtonView>(com.navercorp.nid.login.R.id.g0) }
        // The host offers no identity provider (IdpActionProvider gives none), so none of the sheet's
        // social login buttons starts anything.
        val below = { root: View -> generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten().toList() }
        val social = below(sheet.requireView()).filterIsInstance<NidSocialLoginContainer>().single()
        assertFalse(below(social).any { it.hasOnClickListeners() })
        for (attempt in 1..3) {
            if (modal.isFinishing) break
            sheet.requireView().findViewById<TextView>(R.id.id_text).text = "newuser"
            sheet.requireView().findViewById<TextView>(R.id.password_text).text = "pass-word-1"
            button().performClick()
            user.idleUntil { modal.isFinishing || !sheet.isAdded || button().isEnabled }
        }
        assertTrue(modal.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(modal).resultCode)
        assertTrue(DorvoTecManager.isLoggedIn())
        assertEquals("newuser", DorvoTecManager.getEffectiveId())
    }
}
