/*
 * Root Dagger graph for the payment screens, built from the core, network, data binding and view
 * model modules. The embedding app hands seven runtime values to the builder, and they become
 * injectable anywhere in the graph. @Singleton bindings live as long as the built component.
 * Fragments get their fields filled through the inject methods, while the PaymentGraph accessor
 * hands objects to code that cannot be injected.
 */
package app.di2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.browser.InAppBrowserContract
import cookie.CookieManager2
import core.CoreModule
import app.telephony.sim.SimSubscriptionProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment
import com.pririnor.welritec.payments.core.card.WelriTecEditCardNicknameBottomSheetFragment
import com.pririnor.welritec.payments.core.dialog.bankaccount.WelriTecPaymentsAddBankAccountBridgeFragment
import com.pririnor.welritec.payments.core.dialog.pointAndBankAccount.WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        CoreModule::class,
        NetworkModule::class,
        DataBindingModule::class,
        ViewModelModule::class
    ]
)
interface PaymentComponent {

    /**
     * PaymentGraph is a subcomponent with no modules of its own, so everything it returns comes
     * from this component's bindings, singletons included.
     */
    val component: PaymentGraph

    fun injectCardManagement(cardManagement: WelriTecCardManagementFragment)

    fun injectPointAndBankAccount(pointAndBankAccounts: WelriTecPaymentsPointAndBankAccountsBaseBottomSheetFragment)

    fun injectEditCardNickname(editCardNickname: WelriTecEditCardNicknameBottomSheetFragment)

    fun injectAddBankAccountBridge(addBankAccountFragment: WelriTecPaymentsAddBankAccountBridgeFragment)

    /**
     * Each setter must be called before build(); the generated builder throws
     * IllegalStateException when a required instance is missing.
     */
    @Component.Builder
    interface PaymentComponentBuilder {
        @BindsInstance
        fun setAppContext(appContext: Context): PaymentComponentBuilder

        @BindsInstance
        fun setApiPhase(apiPhase: WelriTecApiPhase): PaymentComponentBuilder

        @BindsInstance
        fun setInAppBrowserContract(inAppBrowserContract: InAppBrowserContract): PaymentComponentBuilder

        @BindsInstance
        fun setAnalyticsContract(analyticsContract: AnalyticsTracker): PaymentComponentBuilder

        @BindsInstance
        fun setCookieManager(cookieManager: CookieManager2): PaymentComponentBuilder

        @BindsInstance
        fun setSimSubscriptionProvider(simSubscriptionProvider: SimSubscriptionProvider): PaymentComponentBuilder

        @BindsInstance
        fun setCountryProvider(countryProvider: WelriTecPaymentsCountryProvider): PaymentComponentBuilder

        fun build(): PaymentComponent
    }
}
