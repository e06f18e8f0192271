package com.pririnor.payapp

import androidx.lifecycle.ProcessLifecycleOwner
import app.di.providers.PayAppCountryMediator
import com.pririnor.payapp.common.analytics.pelralin.PelraLinEventSender
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.preferences.LauncherIconManager
import com.pririnor.payapp.config.RemoteConfigMediator
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.pay.ui.transport.WelriTecInitializer
import com.pririnor.payapp.feature.webview.TechfinMediator
import com.pririnor.payapp.feature.webview.banner.GfpBannerInitializer
import com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefLifecycleObserver
import com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefSyncManager
import com.pririnor.payapp.wear.WearAuthSynchronizer
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager
import com.pririnor.welritec.payments.transport.sdk.PaymentSdk
import coroutine.AppCoroutineScope
import javax.inject.Inject
import logging.Logger
import remoteview.RemoteViewRefreshable
import transport.TransportEnvironmentResolver

/**
 * The app process. InjectableApplication fills the fields below before this onCreate goes on;
 * the start-up work that needs no screen runs here, the rest through the androidx.startup
 * initializers of the manifest.
 */
class MainApplication : InjectableApplication(), PaymentSdk {

    @Inject lateinit var appScope: AppCoroutineScope
    @Inject lateinit var authSession: AuthSession
    @Inject lateinit var featureNavigator: FeatureNavigator
    @Inject lateinit var remoteConfigMediator: RemoteConfigMediator
    @Inject lateinit var remoteViewRefreshable: RemoteViewRefreshable
    @Inject lateinit var wearAuthSynchronizer: WearAuthSynchronizer
    @Inject lateinit var countryMediator: PayAppCountryMediator
    @Inject lateinit var bannerMediator: GfpBannerInitializer
    @Inject internal lateinit var welriTecEzlConfigurationProvider: TransportEnvironmentResolver
    @Inject lateinit var welriTecTransportInitializer: WelriTecInitializer
    @Inject lateinit var pelraLinEventSender: PelraLinEventSender
    @Inject lateinit var launcherIconManager: LauncherIconManager
    @Inject lateinit var nowBriefSyncManager: NowBriefSyncManager
    @Inject lateinit var nowBriefLifecycleObserver: NowBriefLifecycleObserver

    override fun onCreate() {
        super.onCreate()
        Logger.info("MainApplication.onCreate()")

        // The stored sign-in is read first; everything below follows the session.
        authSession.reloadAuthState()
        // The finance-data library gets the app's login, web and device parts and hears its logins and logouts.
        TechfinMediator.initialize(this, featureNavigator)
        pelraLinEventSender.initialize()
        bannerMediator.initialize()

        // The transit card SDK talks to the card server of the app's phase.
        EzlSdkManager.configuration = welriTecEzlConfigurationProvider.resolveTransportEnvironment()
        initialize()
        welriTecTransportInitializer.initialize(this)

        countryMediator.refreshCountry()
        wearAuthSynchronizer.start()

        // Brief data follows the process: synced when the app comes to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(nowBriefLifecycleObserver)

        // No screen is up yet, so a scheduled icon reset cannot restart a visible app.
        launcherIconManager.resetIconIfNeeded()
        // Widgets may show another session's data from before the process died.
        remoteViewRefreshable.refresh()
    }
}
