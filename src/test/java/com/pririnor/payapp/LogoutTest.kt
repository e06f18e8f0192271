package com.pririnor.payapp

import auth.session2.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The logout link on a page of the in-app browser logs the user out: the
 * login SDK asks the login server to end the session and broadcasts the logout; the app closes the
 * browser, leaves the home and opens the login screen again.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogoutTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun logoutLinkInTheBrowserLogsOut() {
        user.reachHome()
        val (browser, started) = user.logOutInBrowser("https://event.example/my")

        assertTrue(browser.isFinishing)
        assertEquals(listOf("newuser"), user.login.loggedOut.toList())
        assertEquals(AuthState.Unauthenticated, user.activity.authSession.currentAuthState())
        assertEquals(SceneRouter.SceneState.LoggedOut, user.activity.sceneRouter.state.value)
        assertNull(user.activity.supportFragmentManager.findFragmentByTag("MainFragment"))
        assertTrue(started.any { it.component!!.className.startsWith("com.navercorp.nid.login.") })
    }
}
