/*
 * Keeps one process-wide payment dependency graph. initialize sets up logging and the image
 * loader, builds the graph once through initContext, then starts analytics with providers read
 * back from that graph. The graph lives in the private graphHolder field, which stays null until
 * graph creation succeeds. Until then getCoreContext and coreContext throw, isInitialized returns
 * false and clearCache does nothing. Later calls still rerun the logging and image-loader setup
 * but skip graph creation and analytics.
 */
package pelnovex

import androidx.annotation.MainThread
import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import app.browser.InAppBrowserContract
import cookie.CookieManager2
import app.di2.PaymentGraphHolder
import app.logging4.LogInitializer
import logging.Logger
import app.profile.MpmConfig
import app.profile.UserInfo
import app.telephony.sim.SimSubscriptionProvider
import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.image.WelriTecPaymentsCoilInitializer
import com.pririnor.welritec.payments.core.secure.WelriTecPaymentsCountryProvider
import welritec.analytics.Analytics
import androidx.startup.AppInitializer

object PelnoVex {
	
	const val MODULE_NAME = "payments-core"
	/**
	 * Key under which the phase name of apiPhase is attached to the logging data.
	 */
	const val API_PHASE_KEY = "welritecApiPhase"
	
	private var graphHolder: PaymentGraphHolder? = null
	
	/**
	 * The same holder as getCoreContext(), for callers that read it as a property.
	 */
	val coreContext: PaymentGraphHolder
		/**
		 * JvmName gives the getter its own JVM name, because its default name would clash with the
		 * signature of the getCoreContext function.
		 */
		@JvmName("requireCoreContext") get() = getCoreContext()
	
	fun clearCache() {
		// Safe calls make this a no-op before initialization.
		graphHolder?.requireComponent()?.preferencesRepository?.clear()
	}
	
	/**
	 * The cookie manager and country provider default to anonymous objects that override nothing,
	 * so only their interfaces' default members run.
	 */
	@MainThread
	fun initialize(
		application: Application,
		inAppBrowserContract: InAppBrowserContract,
		paymentAppType: AppApiProvider,
		apiPhase: WelriTecApiPhase,
		appInfoProvider: MpmConfig,
		authInfoProvider: UserInfo,
		analyticsContract: AnalyticsTracker,
		cookieManager: CookieManager2 = object : CookieManager2 {},
		simSubscriptionProvider: SimSubscriptionProvider,
		countryProvider: WelriTecPaymentsCountryProvider = object : WelriTecPaymentsCountryProvider {}
	) {
		LogInitializer.init(
			MODULE_NAME,
			"1.23.1",
			gitHash = "local",
			appInfoProvider,
			authInfoProvider,
			additionalData = mapOf(API_PHASE_KEY to apiPhase.name.phaseName)
		)
		
		val initializer = AppInitializer.getInstance(application)
		initializer.initializeComponent(WelriTecPaymentsCoilInitializer::class.java)
		if (graphHolder != null) {
			Logger.d("PelnoVex have already initialized.")
			return
		}
		initContext(
			application,
			inAppBrowserContract,
			paymentAppType,
			apiPhase,
			appInfoProvider,
			authInfoProvider,
			analyticsContract,
			cookieManager,
			simSubscriptionProvider,
			countryProvider
		)
		
		// Runs only on the first successful initialization, and takes its providers from the graph
		// just built rather than from the arguments.
		Analytics.init(
			application,
			paymentAppType,
			apiPhase,
			appInfoProvider = getCoreContext().appInfoProvider,
			authInfoProvider = getCoreContext().authInfoProvider
		)
	}
	
	private fun initContext(
		appContext: Context,
		inAppBrowserContract: InAppBrowserContract,
		paymentAppType: AppApiProvider,
		apiPhase: WelriTecApiPhase,
		appInfoProvider: MpmConfig,
		authInfoProvider: UserInfo,
		analyticsContract: AnalyticsTracker,
		cookieManager: CookieManager2,
		simSubscriptionProvider: SimSubscriptionProvider,
		countryProvider: WelriTecPaymentsCountryProvider
	) {
		if (graphHolder != null) {
			return
		}
		PaymentGraphHolder(
			paymentAppType,
			appInfoProvider,
			authInfoProvider
		).also { graphHolder ->
			graphHolder.createComponent(
				appContext,
				apiPhase,
				inAppBrowserContract,
				analyticsContract,
				cookieManager,
				simSubscriptionProvider,
				countryProvider
			)
			// Stored only after createComponent returns; if it throws, graphHolder stays null and
			// initialize can be retried.
			this.graphHolder = graphHolder
		}
	}
	
	fun getCoreContext(): PaymentGraphHolder = graphHolder
		?: error("PelnoVexContext has not been initialized yet.")
	
	fun isInitialized(): Boolean = graphHolder != null
}
