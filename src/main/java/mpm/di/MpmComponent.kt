/*
 * Declares the Dagger graph for the MPM payment flow. It takes its upstream bindings from
 * PaymentGraph and installs the core, view-model, Retrofit, repository and Alipay modules. Callers
 * build it through the Factory, passing contracts from the host and a result callback, which
 * become injectable bindings. They then call the matching inject method on each activity, fragment
 * or bottom sheet to fill its injected fields. Because the component is Singleton-scoped, scoped
 * providers in its modules create one instance per component object, not one per process.
 */
package mpm.di

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import app.di2.PaymentGraph
import app.mpm.alipay.MpmPaymentSdkResult
import app.telretro.ActivityCallback
import app.telretro.SecurityChecker
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.payments.mpm.ui.MpmDisplay
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentActivity
import com.pririnor.welritec.payments.mpm.ui.MpmPaymentFragment
import com.pririnor.welritec.payments.mpm.ui.bottomsheet.MpmSellerGuideBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmCardAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmLocationServiceAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOpenBankingAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmOverseasPaymentAgreementBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmSignatureBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.MpmTermsBottomSheetFragment
import com.pririnor.welritec.payments.mpm.ui.precondition.OverseasMpmCautionBottomSheetFragment
import core.CoreModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import welritec.account.BankAccountStore

/**
 * A dependency component adds only the bindings it exposes as provision methods, while every
 * provider in the listed modules joins this graph.
 */
@Component(
    dependencies = [PaymentGraph::class],
    modules = [
        CoreModule::class,
        MpmViewModelModule::class,
        RetrofitServiceModule::class,

        MpmRepositoryModule::class,

        AlipayModule::class

    ],
)
@Singleton
interface MpmComponent {
    @Component.Factory
    interface Factory {
        /**
         * Each BindsInstance argument becomes a binding keyed by its type, plus a qualifier where
         * one is given. The context is qualified with ApplicationContext so AlipayModule's ApplicationContext
         * request resolves to it. Injection sites must request the exact same function type for
         * the result callback, or Dagger treats it as a different key.
         */
        fun create(
            @BindsInstance @ApplicationContext context: Context,
            pelnoVexComponent: PaymentGraph,
            @BindsInstance nPayWebViewActivityContract: AppLinkIntentFactory,
            @BindsInstance bankAccountContract: BankAccountStore,
            @BindsInstance mpmLockContract: SecurityChecker,
            @BindsInstance mpmInstallContract: ActivityCallback,
            @BindsInstance mpmUiDelegator: MpmDisplay,
            @BindsInstance mpmResultCallback: ((MpmPaymentSdkResult) -> Unit)
        ) : MpmComponent
    }

    fun injectActivity(mpmPaymentActivity: MpmPaymentActivity)
    fun injectPaymentFragment(mpmPaymentFragment: MpmPaymentFragment)
    fun injectCardAgreement(mpmCardAgreementBottomSheetFragment: MpmCardAgreementBottomSheetFragment)
    fun injectLocationAgreement(mpmLocationServiceAgreementBottomSheetFragment: MpmLocationServiceAgreementBottomSheetFragment)
    fun injectOverseasCaution(overseasMpmCautionBottomSheetFragment: OverseasMpmCautionBottomSheetFragment)
    /**
     * Despite its name, this method injects the terms bottom sheet.
     */
    fun injectPreconditionFragment(mpmTermsBottomSheetFragment: MpmTermsBottomSheetFragment)
    fun injectOpenBankingAgreement(mpmOpenBankingAgreementBottomSheetFragment: MpmOpenBankingAgreementBottomSheetFragment)
    fun injectOverseasAgreement(mpmOverseasPaymentAgreementBottomSheetFragment: MpmOverseasPaymentAgreementBottomSheetFragment)
    fun injectSignatureSheet(mpmSignatureBottomSheetFragment: MpmSignatureBottomSheetFragment)
    fun injectSellerGuide(mpmSellerGuideBottomSheetFragment: MpmSellerGuideBottomSheetFragment)
}
