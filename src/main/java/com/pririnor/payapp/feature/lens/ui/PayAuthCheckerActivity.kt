/*
 * Runs the pay authentication checker and returns RESULT_OK only when the checker reports it has
 * finished; every other exit leaves RESULT_CANCELED. onCreate gives the checker an app-link
 * factory that opens authentication URLs in the web view. It then watches the session: when the
 * session turns unauthenticated, a login is requested, and a login that still ends unauthenticated
 * closes the activity.
 */
package com.pririnor.payapp.feature.lens.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import auth.session2.AuthState
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PayAuthCheckerActivity : PayAuthCheckerActivityBase() {

    @Inject
    lateinit var payAuthChecker: PayAuthChecker

    @Inject
    lateinit var authSession: AuthSession

    /**
     * Lets the checker open URLs in WebViewActivity and read result extras back; a null intent or
     * a missing extra gives an empty string.
     */
    private val authCallback = object : AppLinkIntentFactory {
        override fun createIntent(url: String): Intent {
            WebViewActivity.isFinishingAll = false
            return Intent()
                .apply {
                    setClass(this@PayAuthCheckerActivity, WebViewActivity::class.java)
                    data = Uri.parse(url)
                    putExtra("param_menu_visibility", MenuVisibility.Always)
                    putExtra("param_use_pay_auth", false)
                    putExtra("param_is_force_can_goback", false)
                }
        }

        override fun extractTargetUrl(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_SECRET") ?: ""
        }

        override fun extractReferrer(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_KEY") ?: ""
        }
    }

    /**
     * Blocks a second login while one is pending, so repeated Unauthenticated emissions during a
     * login are ignored.
     */
    private var loginInProgress = false

    private fun requestLogin() = lifecycleScope.launch {
        if (loginInProgress)
            return@launch

        loginInProgress = true

        authSession.requestLogin(this@PayAuthCheckerActivity).also {
            // The flag is reset before the outcome is checked, so a later emission can try again.
            loginInProgress = false
            if (it is AuthState.Unauthenticated) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first so that cancelling, going back or a failed login all report cancellation.
        setResult(RESULT_CANCELED)

        setContentView(R.layout.activity_pay_auth_checker)

        payAuthChecker.initialize(this, authCallback)

        payAuthChecker.setCallbacks(
            onFinished = {
                Logger.debug("[MPM] 앱실행 가능")
                setResult(RESULT_OK)
                finish()
            },
            onCancelled = {
                finish()
            },
            onMoldChanged = {
            }
        )

        // Collection is suspended while the activity is below STARTED, so a login is not requested
        // from a stopped screen.
        lifecycleScope.launchWhenStarted {
            authSession.authStateFlow().collect {
                if (it is AuthState.Unauthenticated) {
                    Logger.debug("[MPM] PayAuthCheckerActivity - AuthState.Unauthenticated")
                    requestLogin()
                }
            }
        }
    }
}
