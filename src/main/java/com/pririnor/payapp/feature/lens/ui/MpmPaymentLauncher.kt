/*
 * Starts the MPM payment SDK from an activity and reacts to the results it reports. launch builds
 * a WebViewActivityContract for the given activity and a lock contract around the caller's app
 * lock. It passes both, with the injected payment dependencies, to MpmSdkLauncher.start. Results
 * come back through handleMpmResult. It dismisses any toast and refreshes the list screen after a
 * successful payment. When the location agreement was refused, it shows a toast after a short
 * delay.
 */
package com.pririnor.payapp.feature.lens.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.Logger
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.support.MainThreadPoster
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.support.AppTerminator
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import app.info.AppInfo2
import javax.inject.Inject
import javax.inject.Singleton
import app.event.ListScreenEvent
import app.mpm.alipay.MpmPaymentSdkResult
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class MpmPaymentLauncher @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val coreAppConfig: AppInfo2,
    private val bankAccountCache: PaymentAccountCoordinator,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val authSession: AuthSession,
    private val appTerminator: AppTerminator,
    private val paymentEventBus: PaymentEventBus
) {
    /**
     * MpmSdkLauncher.start only starts MpmLauncher once, so the lock contract built here takes
     * effect on the first call only; the activity and result callback follow the latest call.
     */
    fun launch(activity: Activity, payAuthChecker: PayAuthChecker) {
        // This intent factory is rebuilt on every call, but MpmSdkLauncher hands it to MpmLauncher
        // only during the first initialization. The contract from the first launch keeps being
        // used.
        val nPayWebViewActivityContract =
            WebViewActivityContract(activity)

        // The bound reference ::handleMpmResult becomes MpmSdkLauncher's latest result callback,
        // so every SDK result reaches this singleton.
        MpmSdkLauncher.start(
            activity = activity,
            coreAppConfig = coreAppConfig,
            bankAccountCache = bankAccountCache,
            nPayWebViewActivityContract = nPayWebViewActivityContract,
            paymentPreferencesRepository = paymentPreferencesRepository,
            payAppMpmLockContract = PayAppMpmAppLockContract(
                context = applicationContext,
                payAuthRepo = payAuthChecker.getAppLock(),
                authSession = authSession,
                onForceExitApp = this::terminateApp
            ),
            mpmResultCallback = ::handleMpmResult
        )
    }

    /**
     * Given to the lock contract as onForceExitApp, so the lock check can end the app through
     * AppTerminator.
     */
    private fun terminateApp() {
        appTerminator.terminate()
    }

    private fun handleMpmResult(mpmResult: MpmPaymentSdkResult) {
        // The dismiss runs for every status, ignored ones included, so no toast from the payment
        // flow stays on screen.
        PayToast.dismiss()

        when (mpmResult.paymentStatus) {
            // All three success variants count as a completed payment, even when the receipt
            // failed. Each one triggers a refresh of the list's first page.
            MpmPaymentStatus.SUCCESS,
            MpmPaymentStatus.SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_ERROR,
            MpmPaymentStatus.SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_RESULT -> {
                paymentEventBus.emitEvents(ListScreenEvent.RefreshFirstPage)
            }

            MpmPaymentStatus.CANCEL_TO_LOCATION_SERVICE_AGREEMENT_NOT_ACCEPTED -> {
                // The toast is posted to the main handler 500 ms later. It uses the application
                // context, so it needs no activity.
                MainThreadPoster.mainHandler.postDelayed(
                    { showPayToast() },
                    500
                )
            }

            else -> { /* ignore */
            }
        }

        // Logs every result after the status handling, including the statuses that fall into else.
        Logger.log("mpmResult: $mpmResult")
    }

    private fun showPayToast() {
        PayToast.makeText(
            applicationContext,
            R.string.mpm_location_agreement_required,
            PayToast.Duration.SHORT
        ).show()
    }

    /**
     * Builds the intents the SDK uses to open URLs in WebViewActivity, and reads result strings
     * back from returned intents.
     */
    class WebViewActivityContract(private val activity: Activity) :
        AppLinkIntentFactory {
        override fun createIntent(url: String): Intent {
            // Clears a pending finish-all, so the coming WebViewActivity is not closed at once.
            WebViewActivity.isFinishingAll = false

            return Intent().apply {
                // An explicit class with the URL as data, so only WebViewActivity can receive this
                // intent.
                setClass(activity, WebViewActivity::class.java)
                data = Uri.parse(url)
                // Fixes the menu visibility and sets the three boolean options to false for pages
                // the SDK opens.
                putExtra("param_menu_visibility", MenuVisibility.Always)
                putExtra("param_use_pay_auth", false)
                putExtra("param_logout_when_close", false)
                putExtra("param_is_force_can_goback", false)
            }
        }

        /**
         * Returns an empty string, never null, when the intent is null or the extra is missing.
         */
        override fun extractTargetUrl(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_SECRET") ?: ""
        }

        /**
         * Uses the same empty-string fallback as extractTargetUrl.
         */
        override fun extractReferrer(intent: Intent?): String {
            return intent?.getStringExtra("RESULT_KEY") ?: ""
        }
    }
}
