package com.pririnor.payapp.feature.jalsano.lock

import android.os.Bundle
import auth.keypad.NaverPayAuthKeypad
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.support.AppTerminator
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import javax.inject.Inject

/**
 * Base of the activities that show pay content outside the home screen (web pages, the flex
 * widget). While re-checking is enabled (the default), the app lock is checked whenever the app
 * comes back to this activity, and a failed unlock closes it.
 */
abstract class BaseAppLockActivity : Hilt_BaseAppLockActivity() {

    @Inject
    lateinit var appTerminator: AppTerminator

    @Inject
    lateinit var payAuthChecker: PayAuthChecker

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var appLockChecker: AppLockChecker

    abstract var naverPayAuthBiometrics: NaverPayAuthBiometrics

    abstract var naverPayAuthKeypad: NaverPayAuthKeypad

    open val keypadMode: NaverPayAuthKeypad.Style = NaverPayAuthKeypad.Style.DefaultStyle

    open val payAuthCheckMode: PayAuthCheckMode = PayAuthCheckMode.NORMAL

    /**
     * Takes a pay-auth web page instead of the default web screen; returns true when it did.
     */
    open val webViewLauncher: ((PayAuthChecker.WebViewLaunchType, String) -> Boolean)? = null

    /**
     * Builds the intents of the keypad's web pages; subclasses override this or [authenticator].
     */
    open val keypadAuthenticator: AppLinkIntentFactory? = null

    open val authenticator: AppLinkIntentFactory
        get() = checkNotNull(keypadAuthenticator) { "${javaClass.simpleName} has no keypad authenticator" }

    private var recheckEnabled = true

    fun setRecheckEnabled(enabled: Boolean) {
        recheckEnabled = enabled
    }

    fun isRecheckEnabled(): Boolean = recheckEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!recheckEnabled) return
        appLockChecker.bind(this, authenticator, autoReset = false, appLockStyle = keypadMode)
        appLockChecker.activate(
            reloaded = savedInstanceState != null,
            onNotifyAppLockStatus = { result ->
                if (result is UnlockResult.UnlockFailed) finish()
            },
            onNotifyFenceScreenStatus = {},
        )
    }

    override fun onDestroy() {
        if (recheckEnabled) appLockChecker.unregisterCallbacks()
        super.onDestroy()
    }
}
