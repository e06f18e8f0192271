package com.pririnor.payapp

import android.accounts.AccountManager
import android.accounts.AuthenticatorDescription
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.navercorp.nid.login.simple.NidSimpleLoginActivity
import nid.callback.AccountConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The ID the user logged in with stays saved on the phone after a logout, so the login
 * screen the app asks for again is the login SDK's simple login (NidSimpleLoginActivity) listing
 * that ID; tapping it logs in with the saved token on the login server, and the home shows again.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SimpleLoginTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun savedIdLogsInAgainAfterLogout() {
        // The phone has an app with the login SDK's account authenticator, which keeps the saved IDs.
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(AccountManager.get(context))
            .addAuthenticator(AuthenticatorDescription(AccountConstants.ACCOUNT_TYPE, "com.example.accounts", 0, 0, 0, 0))
        user.reachHome()
        val (_, started) = user.logOutInBrowser("https://event.example/my")
        assertEquals(listOf("newuser"), user.login.loggedOut.toList())
        val loginScreens = started.map { it.component!!.className }.filter { it.startsWith("com.navercorp.nid.login.") }
        assertEquals(listOf(NidSimpleLoginActivity::class.java.name), loginScreens)

        // The simple login comes over the app, as on a phone, and lists the saved ID.
        user.controller.pause()
        val simpleLogin = user.start(started.first { it.component!!.className == loginScreens[0] }).get()
        val rows = { rowsOf(simpleLogin.findViewById(R.id.recycler_view)) }
        user.idleUntil { rows().isNotEmpty() }
        assertEquals(listOf("newuser"), rows().map { it.findViewById<TextView>(R.id.id_text).text.toString() })

        rows().single().findViewById<View>(R.id.item_layout).performClick()
        user.idleUntil { simpleLogin.isFinishing }
        assertTrue(simpleLogin.isFinishing)
        assertEquals(listOf("newuser"), user.login.tokenLogins.toList())

        user.controller.resume()
        user.idleUntil { user.activity.supportFragmentManager.findFragmentByTag("MainFragment") != null }
        user.idle()
        assertEquals("newuser", (user.activity.authSession.currentAuthState() as AuthState.Authenticated).userId)
        assertTrue(user.home.requireView().isShown)
        assertEquals(listOf("MainFragment"), user.fragments.filter { it == "MainFragment" || it == "PayAuthProgressDialog" })
    }

    private fun rowsOf(list: ViewGroup): List<View> = (0 until list.childCount).map { list.getChildAt(it) }
}
