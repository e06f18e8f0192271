/*
 * Keeps the MpmComponent built by initComponent so later callers can fetch it with getComponent.
 * initComponent must run first; otherwise getComponent throws IllegalStateException through error.
 */
package mpm.di

import android.app.Application
import app.mpm.alipay.MpmPaymentSdkResult
import app.telretro.ActivityCallback
import app.telretro.SecurityChecker
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay
import welritec.account.BankAccountStore
import pelnovex.PelnoVex

class MpmComponentHolder {

    /**
     * Read from coreContext once, when the holder is constructed, not on each access.
     */
    val apiPhase = PelnoVex.getCoreContext().paymentAppType

    /**
     * Each initComponent call replaces this, so a repeated call drops the earlier graph together
     * with its singleton instances.
     */
    private var component: MpmComponent? = null

    fun initComponent(
        application: Application,
        nPayWebViewActivityContract: AppLinkIntentFactory,
        bankAccountContract: BankAccountStore,
        mpmLockContract: SecurityChecker,
        mpmInstallContract: ActivityCallback,
        mpmUiDelegator: MpmDisplay,
        mpmResultCallback: (MpmPaymentSdkResult) -> Unit
    ): MpmComponent {
        // The Application is bound as the ApplicationContext, and the core context's component is
        // passed as the PaymentGraph dependency.
        component = DaggerMpmComponent.factory().create(
            application,
            PelnoVex.coreContext.requireComponent(),
            nPayWebViewActivityContract,
            bankAccountContract,
            mpmLockContract,
            mpmInstallContract,
            mpmUiDelegator,
            mpmResultCallback,
        )
        return getComponent()
    }

    fun getComponent() = component ?: error(
        "cannot find current mpm dependencies graph."
    )
}
