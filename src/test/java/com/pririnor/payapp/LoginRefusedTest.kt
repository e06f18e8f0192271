package com.pririnor.payapp

import android.widget.TextView
import auth.session2.AuthState
import loginserver.LoginStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The login server refuses a wrong password given on the login SDK's own screen: the
 * screen shows the server's text and stays, and the app holds no session; the right password on
 * the same screen then logs in at its first try (the server's key was learnt, so the refusals were
 * for the password).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginRefusedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun wrongPasswordIsRefusedWithTheServersTextAndTheRightOneLogsIn() {
        user.launch()
        user.allowPhonePermissions()
        val loginScreen = user.logIn("wrong-word-2")
        val error = loginScreen.findViewById<TextView>(R.id.error_text)
        assertFalse(loginScreen.isFinishing)
        assertTrue(error.isShown)
        assertEquals(LoginStandInServer.LOGIN_FAULT_TEXT, error.text.toString())
        assertFalse(user.activity.authSession.currentAuthState() is AuthState.Authenticated)

        user.tryLogIn(loginScreen, "pass-word-1")
        assertTrue(loginScreen.isFinishing)
        user.returnHome()
        assertEquals("newuser", (user.activity.authSession.currentAuthState() as AuthState.Authenticated).userId)
    }
}
