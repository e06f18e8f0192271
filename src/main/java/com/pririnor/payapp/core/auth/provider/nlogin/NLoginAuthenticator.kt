/*
 * Implements PayAuthManager on top of NLoginAuthProxy: every login, SSO, logout and state request
 * first calls clearAuth, which initializes the proxy, and then turns the proxy's login status into
 * an AuthState. The activity-based flows suspend a coroutine that a lifecycle callback resumes
 * when the caller comes back after the login screen. SSO and logout resume from SDK callbacks
 * instead. The authenticated flag is the shared state: currentAuthState rewrites it and a
 * successful logout clears it, and isLoggedIn only returns this cached value. A nested receiver
 * relays login-finished and logout-finished local broadcasts to registered listeners, and it stays
 * registered only while at least one listener exists.
 */
package com.pririnor.payapp.core.auth.provider.nlogin

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import auth.session2.AuthState
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import com.pririnor.payapp.core.extension.launchWhen
import com.pririnor.payapp.core.extension.runOnResumeAfterPause
import coroutine.AppCoroutineScope
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import app.payauth.PayAuthManager
import app.payauth.PayCookieSource
import app.payauth.PayUserStatusStore
import dagger.hilt.android.qualifiers.ApplicationContext

class NLoginAuthenticator @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) : PayAuthManager {

    /**
     * Caches the last proxy.isLoggedIn() result read in currentAuthState, and is cleared on a
     * successful logout. isLoggedIn reports only this value, so it stays false until some state
     * read has happened.
     */
    private var authenticated: Boolean = false
    private val eventReceiver = LoginEventReceiver(appContext)
    /**
     * Built on first access rather than at injection time.
     */
    private val proxy by lazy {
        NLoginAuthProxy(appContext, appScope, dispatcherProvider)
    }

    override fun isLoggedIn(): Boolean = authenticated

    override suspend fun requestLoginInfo(context: Context): AuthState {
        // The context must be both an Activity and a LifecycleOwner, or require throws
        // IllegalArgumentException before anything starts.
        require(context is Activity) { "Context must be lifecycle owner." }
        require(context is LifecycleOwner) { "Context must be lifecycle owner." }
        clearAuth()
        return suspendCancellableCoroutine { continuation ->
            runCatching {
                // The resume callback is registered before the activity is launched. A throw from
                // either call resumes the continuation with that exception instead.
                context.runOnResumeAfterPause {
                    continuation.resume(currentAuthState())
                }
                proxy.startLoginInfoActivity(context)
            }.onFailure { continuation.resumeWithException(it) }
        }
    }

    override suspend fun requestSSO(context: Context): AuthState {
        clearAuth()
        return suspendCancellableCoroutine { continuation ->
            proxy.nonBlockingSsoLogin(object : SSOLoginCallback {
                override fun onSSOLoginStarted() = Unit
                // The success flag and LoginResult are ignored; the returned state comes from the
                // proxy's status when this callback fires.
                override fun onSSOLoginFinished(success: Boolean, loginRes: LoginResult?) {
                    continuation.resume(currentAuthState())
                }
            })
        }
    }

    override suspend fun requestLogin(context: Context): AuthState {
        // Unlike requestLoginInfo, this does not require an Activity. A LifecycleOwner that is not
        // an Activity still launches, but its transition is not overridden.
        require(context is LifecycleOwner) { "Context must be lifecycle owner." }
        clearAuth()
        return suspendCancellableCoroutine { continuation ->
            runCatching {
                context.runOnResumeAfterPause {
                    continuation.resume(currentAuthState())
                }
                // Launch errors are caught and logged inside startLoginActivity, so onFailure only
                // sees failures from setting up runOnResumeAfterPause or launchWhen.
                context.launchWhen(Lifecycle.State.STARTED) {
                    startLoginActivity(context)
                }
            }.onFailure { continuation.resumeWithException(it) }
        }
    }

    override suspend fun getAuthState(): AuthState {
        clearAuth()
        // Because the proxy is initialized first, this read also refreshes the authenticated flag.
        return currentAuthState()
    }

    override suspend fun requestLogout(context: Context): Boolean {
        clearAuth()
        // The SDK's logout sends its request on the calling thread, so it runs off the main thread.
        return withContext(dispatcherProvider.ioDispatcher) {
            suspendCancellableCoroutine { continuation ->
                proxy.logout(object : LogoutEventCallback {
                    override fun onLogoutStart() = Unit

                    override fun onLogoutResult(success: Boolean) {
                        // A failed logout leaves the cached flag unchanged until the next state
                        // read updates it.
                        if (success) authenticated = false
                        continuation.resume(success)
                    }
                })
            }
        }
    }

    override fun reset() {
        // Non-blocking counterpart of clearAuth, usable from callers that cannot suspend.
        proxy.nonBlockingInitialize()
    }

    override fun removeAuthChangeListener(authChangeListener: PayAuthManager.AuthChangeListener) {
        eventReceiver.removeListener(authChangeListener)
    }

    override fun addAuthChangeListener(authChangeListener: PayAuthManager.AuthChangeListener) {
        eventReceiver.addListener(authChangeListener)
    }

    override suspend fun clearAuth() {
        proxy.initialize()
    }

    override fun getUserStatusStore(): PayUserStatusStore? {
        return null
    }

    private fun currentAuthState(): AuthState {
        // Side effect: refreshes the authenticated field. A missing effectiveId or idNo becomes an
        // empty string, and the credential accessor is the shared cookieProvider.
        authenticated = proxy.isLoggedIn()
        return if (authenticated) {
            AuthState.Authenticated(
                userId = proxy.effectiveId.orEmpty(),
                idNo = proxy.idNo.orEmpty(),
                isAdult = isAdult(),
                credentialAccessor = cookieProvider
            )
        } else AuthState.Unauthenticated
    }

    /**
     * Hands out the cookie only when the proxy reports a login and the requested idNo equals the
     * proxy's idNo. Any other case, including a mismatched idNo, yields null.
     */
    private val cookieProvider: PayCookieSource = object : PayCookieSource {
        override fun getCookie(idNo: String): String? {
            proxy.nonBlockingInitialize()
            if (!proxy.isLoggedIn()) {
                return null
            }
            if (idNo != proxy.idNo) {
                return null
            }
            return proxy.cookie
        }

        // Always null for this provider.
        override fun findCookie(idNo: String): String? = null
    }

    private fun isAdult(): Boolean {
        // Explicit flags decide when they differ. When mIsAdult equals mIsJunior, the age comes
        // from the year part of mBirthday: someone born 18 years before the current year gets 18 +
        // 1 = 19, which passes. An unparsable year gives age 0 and false, and missing account info
        // also gives false.
        return proxy.loginAccountInfo?.run {
            if (mIsAdult != mIsJunior) {
                mIsAdult
            } else {
                // Age is counted from the birth year, including the current year.
                val yearOfBirth = mBirthday.substringBefore("-").toIntOrNull()
                val age = if (yearOfBirth != null) {
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    currentYear - yearOfBirth + 1
                } else 0
                age >= 19
            }
        } ?: false
    }

    private fun startLoginActivity(context: Context) {
        try {
            proxy.startLoginActivity(context)
            // Runs right after the launch, so the just-started activity's transition is replaced
            // by one with no animation.
            context.overrideActivityTransition()
        } catch (e: Throwable) {
            // Failures are logged and not rethrown, so the caller continues as if the launch
            // happened.
            Logger.d("Failed to start login activity.\n${e.stackTraceToString()}")
        }
    }

    private fun Context.overrideActivityTransition() {
        // Picks the transition API by SDK level, where zero resource ids mean no animation. The
        // safe cast silently skips contexts that are not an Activity.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                (this as? Activity)?.overrideActivityTransition(0, 0, 0, 0)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                (this as? Activity)?.overridePendingTransition(0, 0, 0)
            }

            else -> {
                (this as? Activity)?.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Keeps its own listener list and is registered with LocalBroadcastManager only while that
     * list is non-empty, so only in-process broadcasts reach it.
     */
    private class LoginEventReceiver(
        private val context: Context,
    ) : BroadcastReceiver() {
        private var registered = false
        private val listeners = mutableListOf<PayAuthManager.AuthChangeListener>()

        fun addListener(authChangeListener: PayAuthManager.AuthChangeListener) {
            // Removing first means a listener added twice is stored, and notified, only once.
            removeListener(authChangeListener)
            listeners.add(authChangeListener)
            updateRegistration()
        }

        fun removeListener(authChangeListener: PayAuthManager.AuthChangeListener) {
            val index = listeners.indexOf(authChangeListener)
            if (index >= 0) {
                listeners.removeAt(index)
            }
            updateRegistration()
        }

        /**
         * The registered flag ensures register and unregister each run once per transition between
         * an empty and a non-empty list.
         */
        private fun updateRegistration() {
            if (listeners.isEmpty()) {
                if (registered) unregister(context)
            } else {
                if (registered.not()) {
                    register(context)
                }
            }
        }

        private fun register(context: Context) {
            IntentFilter().run {
                addAction("com.nhn.android.nid.login.finished")
                addAction("com.nhn.android.nid.logout.finished")

                LocalBroadcastManager.getInstance(context).registerReceiver(this@LoginEventReceiver, this@run)
                registered = true
            }
        }

        private fun unregister(context: Context) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this@LoginEventReceiver)
            registered = false
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.nhn.android.nid.login.finished",
                "com.nhn.android.nid.logout.finished" -> {
                    // Both actions notify every listener in the same way, and no intent extras are
                    // read.
                    listeners.forEach { it.onAuthChanged() }
                }
            }
        }
    }
}
