/*
 * Dagger component for the transport payment screens. It pulls bindings from the PaymentGraph
 * dependency and five modules: core, repositories, view models, network and proxy. Its builder
 * also takes the application context, a TrafficEventHandler and an EzlSdkManager as instances.
 * Each inject method fills the @Inject members of the given activity, fragment or bottom sheet
 * from this graph. transportService hands out the proxy service implementation directly. All of
 * these calls need a component built through the builder.
 */
package app.payment.di

import android.content.Context
import com.pririnor.welritec.payments.transport.devtool.TransportDevToolActivity
import com.pririnor.welritec.payments.transport.proxy.TransportProxy
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportAmountSelectBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportHceSettingsBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassEndBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassRegisterBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportMonthPickerBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportTerminateAutoChargeBottomSheetFragment
import com.pririnor.welritec.payments.transport.ui.charge.TransportAutoChargeFragment
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeActivity
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeConfirmActivity
import com.pririnor.welritec.payments.transport.ui.charge.TransportOneTimeChargeFragment
import com.pririnor.welritec.payments.transport.ui.history.TransportChargeHistoryFragment
import com.pririnor.welritec.payments.transport.ui.history.TransportUseHistoryFragment
import com.pririnor.welritec.payments.transport.ui.home.TransportActivity
import com.pririnor.welritec.payments.transport.ui.home.TransportErrorFragment
import com.pririnor.welritec.payments.transport.ui.home.TransportIssueFragment
import com.pririnor.welritec.payments.transport.ui.home.TransportLoadingFragment
import com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationNotificationActivity
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationNotificationFragment
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingActivity
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingFragment
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalCompleteFragment
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalErrorFragment
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalMainFragment
import core.CoreModule
import app.purse.TrafficEventHandler
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import app.di2.PaymentGraph
import dagger.BindsInstance
import dagger.Component

@Singleton
@Component(
    dependencies = [
        PaymentGraph::class,
    ],
    modules = [
        CoreModule::class,
        TransportRepositoryModule::class,
        TransportViewModelModule::class,
        TransportNetworkModule::class,
        TransportProxyModule::class,
    ]
)
interface TransportComponent {
    /**
     * Dagger's generated builder checks in build() that the dependency and every instance setter
     * were called, and throws IllegalStateException for any that were skipped.
     */
    @Component.Builder
    interface Builder {
        fun build(): TransportComponent

        /**
         * Only the provision methods declared on PaymentGraph become available inside this graph.
         */
        fun setDependencies(dependencies: PaymentGraph): Builder

        @BindsInstance
        fun setContext(@ApplicationContext context: Context): Builder

        @BindsInstance
        fun setProxy(proxy: TrafficEventHandler): Builder

        @BindsInstance
        fun setSdkManager(proxy: EzlSdkManager): Builder
    }

    /**
     * Dagger decides what to inject from the parameter type alone, so the inject method names
     * below do not always match the class they fill.
     */
    fun injectPowerOptimizationNotificationActivity(optimizationActivity: TransportPowerOptimizationNotificationActivity)
    fun injectDevToolActivity(devToolActivity: TransportDevToolActivity)
    fun injectChargeActivity(chargeActivity: TransportChargeActivity)
    fun injectChargeConfirmActivity(chargeConfirmActivity: TransportChargeConfirmActivity)
    /**
     * Fills a TransportKPassRegisterBottomSheetFragment.
     */
    fun injectMenuBottomSheetActivity(menuBottomSheetActivity: TransportKPassRegisterBottomSheetFragment)
    fun injectTransportActivity(transportActivity: TransportActivity)

    fun injectRefundWithdrawalActivity(refundWithdrawalActivity: TransportRefundWithdrawalActivity)

    fun injectUseHistoryFragment(useHistoryFragment: TransportUseHistoryFragment)

    fun injectMainFragment(mainFragment: TransportMainFragment)
    /**
     * Fills a TransportLoadingFragment.
     */
    fun injectHomeFragment(homeFragment: TransportLoadingFragment)
    fun injectIssueFragment(issueFragment: TransportIssueFragment)
    fun injectErrorFragment(errorFragment: TransportErrorFragment)
    fun injectPowerOptimizationSettingActivity(optimizationSettingActivity: TransportPowerOptimizationSettingActivity)
    fun injectPowerOptimizationSettingFragment(optimizationSettingFragment: TransportPowerOptimizationSettingFragment)
    fun injectPowerOptimizationNotificationFragment(optimizationNotificationFragment: TransportPowerOptimizationNotificationFragment)

    /**
     * Fills TransportRefundWithdrawalCompleteFragment.
     */
    fun injectRefundWithdrawalFragment(refundWithdrawalFragment: TransportRefundWithdrawalCompleteFragment)
    fun injectRefundWithdrawalErrorFragment(refundWithdrawalErrorFragment: TransportRefundWithdrawalErrorFragment)
    fun injectRefundWithdrawalMainFragment(refundWithdrawalMainFragment: TransportRefundWithdrawalMainFragment)

    fun injectManageSheet(manageSheet: TransportManageBottomSheetFragment)
    fun injectAmountSelectSheet(amountSelectSheet: TransportAmountSelectBottomSheetFragment)
    fun injectHceSettingsSheet(hceSettingsSheet: TransportHceSettingsBottomSheetFragment)
    fun injectMonthPickerSheet(monthPickerSheet: TransportMonthPickerBottomSheetFragment)
    fun injectTerminateAutoChargeSheet(terminateSheet: TransportTerminateAutoChargeBottomSheetFragment)
    /**
     * Fills a TransportKPassEndBottomSheetFragment.
     */
    fun injectBottomSheetActivity(addCardBottomSheetActivity: TransportKPassEndBottomSheetFragment)
    fun injectOneTimeChargeFragment(oneTimeChargeFragment: TransportOneTimeChargeFragment)
    fun injectAutoChargeFragment(autoChargeFragment: TransportAutoChargeFragment)
    fun injectChargeHistoryFragment(chargeHistoryFragment: TransportChargeHistoryFragment)

    // proxy
    fun transportService(): TransportProxy.TransportServiceImpl
}
