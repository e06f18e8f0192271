package com.pririnor.payapp

import android.widget.Button
import androidx.lifecycle.lifecycleScope
import auth.session2.AuthState
import com.navercorp.nid.login.info.DorvoTecInfoActivity
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app asks its session for the account info screen
 * (AuthSession.requestLoginInfo → NLoginAuthenticator → DorvoTecManager.startLoginInfoActivity). The login
 * SDK's screen shows the ID logged in; its logout button ends the session on the login server, the screen
 * closes, and the app's request ends with the session gone.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginInfoTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun accountInfoScreenShowsTheIdAndLogsOut() {
        user.reachHome()
        var answer: AuthState? = null
        user.activity.lifecycleScope.launch {
            user.activity.authSession.requestLoginInfo(user.activity)
            answer = user.activity.authSession.currentAuthState()
        }
        val intent = user.started(user.activity, DorvoTecInfoActivity::class.java)
        user.controller.pause()
        val info = user.start(intent).get()
        assertTrue("newuser" in texts(info.window.decorView))

        buttons(info.window.decorView).first { it.text == info.getString(R.string.logout) }.performClick()
        user.idleUntil { info.isFinishing }
        assertTrue(info.isFinishing)
        assertEquals(listOf("newuser"), user.login.loggedOut.toList())

        user.controller.resume()
        user.idleUntil { answer != null }
        assertEquals(AuthState.Unauthenticated, answer)
    }
}
