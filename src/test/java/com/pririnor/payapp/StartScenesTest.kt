package com.pririnor.payapp

import auth.session2.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * MainActivity decides the scene. A new user first meets the phone-permission rationale;
 * once past it the user is logged out and the login screen opens; after logging in on the login
 * stand-in the session is signed in and the scene is the content.
 * The login SDK starts with the app, its own
 * screen (DorvoTecActivity) logs in with ID and password, and the session reads the SDK's login state.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScenesTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun newUserMeetsRationaleThenLoginThenContent() {
        user.launch()
        assertEquals(listOf("PhonePermissionRationaleFragment"), user.fragments)
        assertEquals(SceneRouter.SceneState.PermissionRationale, user.activity.sceneRouter.state.value)

        user.allowPhonePermissions()
        assertEquals(SceneRouter.SceneState.LoggedOut, user.activity.sceneRouter.state.value)

        val loginScreen = user.logIn()
        assertTrue(loginScreen.isFinishing)
        val state = user.activity.authSession.currentAuthState() as AuthState.Authenticated
        assertEquals("newuser", state.userId)
        // Back on the main activity, the scene is read again: the content.
        user.controller.pause().resume()
        assertTrue(user.activity.sceneRouter.state.value is SceneRouter.SceneState.Content)
    }
}
