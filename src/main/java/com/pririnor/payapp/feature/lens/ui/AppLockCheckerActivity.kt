/*
 * Holds the user on a lock screen until an app lock check finishes, then closes with a result code
 * for the caller. In onCreate the activity binds the injected checker to itself and an app link
 * intent factory, registers status callbacks through activate and asks for a debounced check.
 * Unlock results come back through handleAppLockStatus. Depending on the result, the activity
 * finishes with RESULT_OK, finishes with the preset RESULT_CANCELED, starts a logout, rechecks or
 * stays open. The factory sends web links to WebViewActivity and reads target URLs and referrers
 * back from result intents.
 */
package com.pririnor.payapp.feature.lens.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.jalsano.lock.AppLockChecker
import com.pririnor.payapp.feature.jalsano.lock.PayAuthStep
import com.pririnor.payapp.feature.jalsano.lock.UnlockResult
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import auth.session2.isAuthenticated
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class AppLockCheckerActivity : AppLockCheckerActivityBase() {
    @Inject lateinit var authSession: AuthSession
    @Inject lateinit var appLockChecker: AppLockChecker

    /**
     * Passed to the checker in bind and used for web pages opened during the lock flow.
     */
    private val appLinkIntentFactory = object : AppLinkIntentFactory {
        override fun createIntent(url: String): Intent {
            // The global flag is cleared before the intent is built, so the started
            // WebViewActivity is not treated as part of a finish-all sweep.
            WebViewActivity.isFinishingAll = false
            return Intent().apply {
                setClass(this@AppLockCheckerActivity, WebViewActivity::class.java)
                data = Uri.parse(url)
                putExtra("param_menu_visibility", MenuVisibility.Always)
            }
        }

        override fun extractTargetUrl(intent: Intent?): String {
            // Returns an empty string when the intent or the extra is missing, so callers never
            // get null.
            return intent?.getStringExtra("RESULT_SECRET") ?: ""
        }

        override fun extractReferrer(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_KEY") ?: ""
        }
    }

    private fun activateAppLockChecker(isReset: Boolean) {
        Logger.debug("activateAppLockChecker($isReset): AppLockCheckerActivity")
        // The first lambda handles unlock results and the second handles fence screen steps; the
        // latter is only logged.
        appLockChecker.activate(isReset, { appLockStatus ->
            handleAppLockStatus(appLockStatus)
        }, { fenceScreenState ->
            handleFenceScreenState(fenceScreenState)
        })
    }

    private fun handleAppLockStatus(appLockStatus: UnlockResult) {
        // Only UnlockCancelled reports RESULT_OK. The other finish path leaves the RESULT_CANCELED
        // set in onCreate.
        when (appLockStatus) {
            UnlockResult.UnlockCancelled -> {
                Logger.debug("[MPM] 앱잠금 해제됨")
                setResult(Activity.RESULT_OK)
                finish()
            }
            UnlockResult.UnlockSuccess -> {
                // The activity stays open on this result.
                Logger.debug("[MPM] 현재 앱잠금 상태임")
            }
            is UnlockResult.UnlockFailed -> {
                Logger.error("[MPM] 현재 앱잠금 해제 실패(${appLockStatus}.resultCode)")
                // USER_CANCEL closes the screen and FAILED_RESET_PWD logs out. CANCEL and
                // COMPLETED_RESET_PWD leave the screen as it is, and any other code clears state
                // and runs the check again.
                when (appLockStatus.resultCode) {
                    DidFinishAuthResultCode.USER_CANCEL.code -> finish()
                    DidFinishAuthResultCode.FAILED_RESET_PWD.code -> {
                        requestLogout("AppLockCheckerActivity appLockChecker got FAILED_RESET_PWD")
                    }
                    DidFinishAuthResultCode.CANCEL.code -> Unit
                    DidFinishAuthResultCode.COMPLETED_RESET_PWD.code -> Unit
                    else -> appLockChecker.clearAndRecheck()
                }
            }
        }
    }

    private fun handleFenceScreenState(fenceScreenState: PayAuthStep) {
        Logger.debug("[MPM] onNotifyFenceScreenStatus($fenceScreenState)")
    }

    private fun requestLogout(cause: String) : Job {
        // Launched in lifecycleScope, so the logout coroutine is cancelled if the activity is
        // destroyed first; callers here ignore the returned Job.
        return lifecycleScope.launch {
            authSession.requestLogout(cause)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change restarts the check only for an authenticated session; otherwise
        // nothing is rechecked.
        if (authSession.currentAuthState().isAuthenticated()) {
            appLockChecker.resetAndCheck()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first, so any finish before an UnlockCancelled result reports cancellation to the
        // caller.
        setResult(Activity.RESULT_CANCELED)
        setContentView(R.layout.activity_app_lock_checker)
        // bind runs before activate and the debounced check, so the checker already has this
        // activity and the intent factory when they run.
        appLockChecker.bind(this, appLinkIntentFactory)
        activateAppLockChecker(false)
        appLockChecker.requestDebouncedCheck()
    }
}
