/*
 * Keeps the PaymentComponent that the payment screens draw from. createComponent builds it from
 * the embedding app's values, stores it in graph and returns its PaymentGraph. requireGraph and
 * requireComponent read it back and throw IllegalStateException while graph is null. A second
 * createComponent replaces the stored component, so objects taken earlier belong to the old graph
 * and are not shared with the new one.
 */
package app.di2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.browser.InAppBrowserContract
import cookie.CookieManager2
import app.profile.MpmConfig
import app.profile.UserInfo
import app.telephony.sim.SimSubscriptionProvider
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider

class PaymentGraphHolder(
        val paymentAppType: AppApiProvider,
        val appInfoProvider: MpmConfig,
        val authInfoProvider: UserInfo
) {

    //region Property
    var graph: PaymentComponent? = null

    /**
     * Settings the library's screens take from the embedding app; the web pages it opens get
     * userAgentSuffix after the WebView's own user agent.
     */
    val config: Config
        get() = Config(userAgentSuffix = " ${paymentAppType.appApiProviderPrefix}(inapp; payments; 1.23.1)")
    //endregion Property

    //region Public Method
    fun createComponent(
        appContext: Context,
        apiPhase: WelriTecApiPhase,
        inAppBrowserContract: InAppBrowserContract,
        analyticsContract: AnalyticsTracker,
        cookieManager: CookieManager2,
        simSubscriptionProvider: SimSubscriptionProvider,
        countryProvider: WelriTecPaymentsCountryProvider
    ): PaymentGraph {
        // The component is stored before requireComponent is called, so the return below finds it.
        graph = DaggerPaymentComponent.builder()
            .setAppContext(appContext)
            .setApiPhase(apiPhase)
            .setInAppBrowserContract(inAppBrowserContract)
            .setAnalyticsContract(analyticsContract)
            .setCookieManager(cookieManager)
            .setSimSubscriptionProvider(simSubscriptionProvider)
            .setCountryProvider(countryProvider)
            .build()
        return requireComponent()
    }

    /**
     * Reads the component property, which yields a fresh PaymentGraph on each call, backed by the
     * same parent component.
     */
    fun requireComponent(): PaymentGraph = requireGraph().component

    fun requireGraph(): PaymentComponent {
        return graph ?: throw IllegalStateException(ERROR_UNAUTHORIZED_MPM_COMPONENT)
    }
    //endregion Public Method

    class Config(val userAgentSuffix: String)

    companion object {
        private const val ERROR_UNAUTHORIZED_MPM_COMPONENT = "cannot find current mpm dependencies graph."
    }
}
