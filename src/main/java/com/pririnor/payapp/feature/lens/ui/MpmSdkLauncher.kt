/*
 * Initializes the MPM payment SDK once per process and keeps pointing it at the current screen.
 * start records the latest activity weakly and the latest result callback. It initializes
 * QrFilterProvider and MpmLauncher only if they are not yet initialized. BankAccountCallback maps
 * account ids to stored preferences. MpmUiBridge shows toasts, snackbars, web fragments and
 * dialogs for the SDK, preferring the latest activity. Results travel from the SDK through a fixed
 * lambda to whatever callback the last start call set.
 */
package com.pririnor.payapp.feature.lens.ui

import welritec.account.BankAccountStore
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.browser.BrowserView
import com.pririnor.payapp.common.app.snackbar.PaySnackbar
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay
import app.info.AppInfo2
import app.telretro.SecurityChecker
import app.mpm.alipay.MpmPaymentSdkResult
import appconfig.MpmLauncher
import mitazo.QrFilterProvider
import java.lang.ref.WeakReference

object MpmSdkLauncher {
    // Latest screen and result callback; the bridge and callback held by the SDK forward to them.
    private var latestActivity: WeakReference<Activity>? = null
    private var latestResultCallback: ((MpmPaymentSdkResult) -> Unit)? = null

    fun start(
        activity: Activity,
        coreAppConfig: AppInfo2,
        bankAccountCache: PaymentAccountCoordinator,
        nPayWebViewActivityContract: AppLinkIntentFactory,
        paymentPreferencesRepository: PaymentPreferencesRepository,
        payAppMpmLockContract: SecurityChecker,
        mpmResultCallback: ((MpmPaymentSdkResult) -> Unit)
    ) {
        // These fields must be set before MpmLauncher.start. The forwarding lambda below reads
        // latestResultCallback at delivery time, so even the first launch's results find a
        // callback.
        latestActivity = WeakReference(activity)
        latestResultCallback = mpmResultCallback
        if (!QrFilterProvider.isInitialized()) {
            // Initialized with the application context, so the provider does not hold on to the
            // activity.
            QrFilterProvider.initialize(activity.applicationContext)
        }

        // Once MpmLauncher is initialized, later calls only update the activity and the result
        // callback that the first MpmUiBridge and result callback forward to.
        if (!MpmLauncher.isInitialized()) {
            // The result lambda looks up latestResultCallback on every delivery instead of
            // capturing mpmResultCallback. A later start therefore redirects results without
            // reinitializing, and results are dropped while the field is null.
            MpmLauncher.start(
                application = activity.application,
                nPayWebViewActivityContract = nPayWebViewActivityContract,
                bankAccountContract = BankAccountCallback(
                    paymentPreferencesRepository = paymentPreferencesRepository,
                    bankAccountCache = bankAccountCache
                ),
                mpmUiDelegator = MpmUiBridge(activity, coreAppConfig),
                mpmLockContract = payAppMpmLockContract,
                mpmResultCallback = { result -> latestResultCallback?.invoke(result) }
            )
        }
    }

    /**
     * Bank account store for the SDK, backed by the family account number kept in
     * PaymentPreferencesRepository.
     */
    class BankAccountCallback(
        private val paymentPreferencesRepository: PaymentPreferencesRepository,
        private val bankAccountCache: PaymentAccountCoordinator
    ) : BankAccountStore {
        override fun saveBankAccount(accId: Long?, bankCorp: String?) {
            // A null accId saves nothing. A non-null id replaces the cached account with the empty
            // account and is stored as the family account number.
            accId?.let {
                bankAccountCache.saveBankAccount(
                    WelriTecPaymentsBankAccount.empty
                )
                paymentPreferencesRepository.saveFamilyAccountNo(it)
            }
        }

        override fun getAccountId(): Long? {
            // -1 means no stored account. A stored -1 returns null, and a stored 42 returns 42.
            val accNo = paymentPreferencesRepository.getFamilyAccountNo()
            return if (accNo != -1L) {
                accNo
            } else {
                null
            }
        }
    }

    class MpmUiBridge(
        private val activity: Activity,
        private val coreAppConfig: AppInfo2
    ) : MpmDisplay {
        /**
         * Falls back to the activity given at construction when no latest activity is set or it
         * has been collected.
         */
        private fun hostActivity(): Activity = MpmSdkLauncher.latestActivity?.get() ?: activity

        override fun showMessage(message: CharSequence) {
            PayToast.makeText(hostActivity(), message, PayToast.Duration.SHORT).show()
        }

        override fun showText(message: String) {
            PayToast.makeText(hostActivity(), message, PayToast.Duration.SHORT).show()
        }

        override fun createWebFragment(url: String): Fragment {
            // The app identifier becomes the fragment's user agent string through
            // WebPageFragment.newInstance.
            return WebPageFragment.newInstance(url, coreAppConfig.getAppIdentifier())
        }

        override fun showSnackbar(
            anchorView: View,
            message: String,
            actionLabel: String,
            clickListener: (View) -> Unit
        ) {
            // Anchored on the view the SDK passes rather than on the host activity, and spans the
            // full width.
            PaySnackbar.make(
                anchorView,
                message,
                actionLabel,
                PaySnackbar.Duration.SHORT,
                PaySnackbar.WidthType.MATCH_PARENT,
                clickListener
            ).show()
        }

        override fun createDialog(context: Context): BrowserView {
            // Built on hostActivity() rather than on the context argument, so the dialog attaches
            // to the latest screen.
            return WebViewWrapper(hostActivity())
        }
    }
}
