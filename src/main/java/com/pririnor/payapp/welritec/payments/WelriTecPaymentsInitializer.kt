/*
 * Runs at app startup. It fills its own fields from the Hilt singleton graph, then passes them,
 * along with a few objects built here, into PelnoVex.initialize. create must inject first, because
 * every lateinit field it reads throws if still unset. Cookie reads and writes from PelnoVex go to
 * the injected WebStorageProvider, and analytics events go to the app's Analytics object. With no
 * declared dependencies, the startup library does not order this initializer after any other.
 */
package com.pririnor.payapp.welritec.payments

import app.analytics2.Analytics
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.apiroute.ApiPhaseResolver
import com.pririnor.payapp.common.app.location.PayAppWelriTecCountryProvider
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.welritec.core.support.AppApiProvider
import cookie.CookieManager2
import app.di.providers.PayAppCountryMediator
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import pelnovex.PelnoVex
import app.telephony.sim.SimSubscriptionProvider
import app.analytics.AnalyticsTracker
import app.webview.intent.WebViewIntentFactory
import app.http3.WebStorageProvider

/**
 * An App Startup initializer that configures the PelnoVex object and hands it back as the
 * startup result.
 */
class WelriTecPaymentsInitializer : Initializer<PelnoVex> {
    /**
     * Entry point into the singleton component. It is needed because the startup library, not
     * Hilt, constructs this class, so constructor injection is not available.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface WelriTecInjector {
        fun inject(welritecPaymentsInitializer: WelriTecPaymentsInitializer)
    }

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    @Inject
    lateinit var welriTecApiPhaseProvider: ApiPhaseResolver

    @Inject
    lateinit var payCookieProvider: WebStorageProvider

    @Inject
    lateinit var simSubscriptionProvider: SimSubscriptionProvider

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var payAppWelriTecCountryProvider: PayAppWelriTecCountryProvider

    override fun create(context: Context): PelnoVex {
        val applicationContext = context.applicationContext ?: throw IllegalStateException("Can ot find application context.")
        // The @Inject fields are filled through the Hilt entry point.
        EntryPointAccessors.fromApplication(applicationContext, WelriTecInjector::class.java).inject(this)

        // PelnoVex is an object, so also returns that same instance after initialize.
        return PelnoVex.also {
            // The API phase is resolved once, here at startup, and its result is handed to
            // PelnoVex.
            it.initialize(
                application = application,
                inAppBrowserContract = WebViewIntentFactory(context),
                paymentAppType = AppApiProvider.PayApp,
                apiPhase = welriTecApiPhaseProvider.resolvePhase(),
                appInfoProvider = welriTecAppInfoProvider,
                authInfoProvider = welriTecAuthInfoProvider,
                analyticsContract = AnalyticsEventListener(),
                cookieManager =
                    object : CookieManager2 {
                        // setCookie forwards straight to the storage writer, keeping the same key.
                        override fun setCookie(
                            key: String,
                            value: String,
                        ) {
                            payCookieProvider.writer(key, value)
                        }

                        // Returns whatever the reader gives, including null for a key it does not
                        // hold.
                        override fun getCookie(key: String): String? {
                            return payCookieProvider.reader(key)
                        }
                    },
                simSubscriptionProvider = simSubscriptionProvider,
                countryProvider = payAppWelriTecCountryProvider,
            )
        }
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * Adapts the tracker type that PelnoVex receives to the app's Analytics object. Each event
     * string is passed on unchanged.
     */
    private class AnalyticsEventListener : AnalyticsTracker.AbstractAnalyticsTracker() {
        override fun logClickEvent(nClicksEvent: String) {
            Analytics.sendSimpleNClickEvent(nClicksEvent)
        }

        override fun logLcsEvent(lcsEvent: String) {
            Analytics.sendLcsEventByCode(lcsEvent)
        }
    }
}
