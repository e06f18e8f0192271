package com.pririnor.payapp.core.auth.provider.nlogin

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import app.di.factory.DispatcherProvider
import auth.session2.AuthState
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import coroutine.AppCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import loginserver.LoginStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/**
 * A login and logout through NLoginAuthenticator and the login SDK against the login server's
 * stand-in (stubs/loginserver).
 * The test runs below the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NLoginAuthenticatorStandInTest {

    private val server = LoginStandInServer().start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = object : DispatcherProvider {
        override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
        override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        override val singleThreadDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
        override val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
        override val unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @After
    fun tearDown() {
        LoginDefine.SERVER_URL = null
        server.stop()
    }

    @Test
    fun loginAndLogout() {
        server.addAccount("payuser", "pass-word-1", "1000001", "1990-01-01")
        LoginDefine.SERVER_URL = server.url
        // The SDK keeps its state in keystore-encrypted preferences and initialises only where a
        // WebView is installed.
        FakeAndroidKeyStore.install()
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        val authenticator = NLoginAuthenticator(context, AppCoroutineScope(), dispatchers)
        assertEquals(AuthState.Unauthenticated, await { authenticator.getAuthState() })

        // The first try carries the built-in key, which the server refuses, answering with its own
        // key; the login screen keeps that one for the next try.
        val refused = login("payuser", "pass-word-1")
        assertFalse(refused.isLoginSuccess())
        val key = refused.mRsaKey
        DorvoTecPreferenceManager.setRSAKey(key.keyname!!, key.evalue!!, key.nvalue!!, System.currentTimeMillis() / 1000)
        assertFalse(login("payuser", "wrong-password").isLoginSuccess())
        assertTrue(login("payuser", "pass-word-1").isLoginSuccess())

        val state = await { authenticator.getAuthState() } as AuthState.Authenticated
        assertEquals("payuser", state.userId)
        assertEquals("1000001", state.idNo)
        assertTrue(state.isAdult)

        assertTrue(await { authenticator.requestLogout(context) })
        assertEquals(AuthState.Unauthenticated, await { authenticator.getAuthState() })
    }

    /** The ID/password request the login screen sends; its result comes on the main thread. */
    private fun login(id: String, password: String): LoginResult {
        var result: LoginResult? = null
        NaverLoginConnection.requestGetTokenLogin(
            context, id, password, null, null, false, false, true, null,
            object : NaverLoginConnectionCallBack() {
                override fun onResult(loginType: LoginType?, tryId: String?, loginResult: LoginResult?) {
                    result = loginResult
                }
            },
            null,
        )
        while (result == null) idle()
        return result!!
    }

    /** Runs block off the main thread while the main looper keeps running. */
    private fun <T> await(block: suspend () -> T): T {
        val deferred = AppCoroutineScope().async(Dispatchers.IO) { block() }
        while (!deferred.isCompleted) idle()
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }

    private fun idle() {
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
}
