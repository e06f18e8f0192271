/*
 * Subcomponent that exposes objects of the PaymentComponent graph as properties: both Retrofit
 * instances, the payment repositories and caches, the crypto and FDS helpers, and the values the
 * embedding app gave the builder. Each getter returns what the parent binds. @Singleton types come
 * back as the same instance per component, while unscoped ones such as cryptoManager are built
 * anew on every read.
 */
package app.di2

import app.analytics.AnalyticsTracker
import app.browser.InAppBrowser
import cookie.CookieManager2
import app.telephony.sim.SimSubscriptionProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsPreferencesRepository
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.data.PaymentRepository
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsChecker
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsDeviceScreenSecureProvider
import dagger.Subcomponent
import retrofit2.Retrofit

@Subcomponent
interface PaymentGraph {

    @get:BaseApi
    val secondaryRetrofit: Retrofit

    /**
     * The Retrofit whose client waits up to 80 seconds for reads.
     */
    @get:LongTimeoutApi
    val apiRetrofit: Retrofit

    val cryptoManager: WelriTecPaymentsCryptoManager

    val inAppBrowserProxy: InAppBrowser

    val simSubscriptionProvider: SimSubscriptionProvider

    val analyticsContract: AnalyticsTracker

    val cookieManager: CookieManager2

    val pointRefresher: WelriTecPaymentsPointJobFactory

    val memoryRepository: WelriTecPaymentsCache

    val preferencesRepository: WelriTecPaymentsPreferencesRepository

    val apiPhase: WelriTecApiPhase

    val fdsChecker: WelriTecPaymentsFdsChecker

    val fdsTrackingInfoProvider: WelriTecPaymentsFdsTrackingInfoProvider

    val deviceScreenSecureProvider: WelriTecPaymentsDeviceScreenSecureProvider

    val countryProvider: WelriTecPaymentsCountryProvider

    val coreRepository: PaymentRepository
}
