/*
 * Hosts the wallet screen as Compose content inside a fragment and connects it to app-wide events.
 * onCreateView builds a ComposeView that wraps WalletScreen and ValvaTraHost in the app theme and
 * exposes this fragment through LocalFragment. onViewCreated then wires the injected helpers in a
 * fixed order: theme, UI event handler, banners, navigation, notification counts, lock retries,
 * stale-data refresh, background dismissal and launch analytics. The event handler and
 * ValvaTraHost share walletStateHolder, and the handler also receives snackbarHostState, so events
 * handled outside Compose can change what the screen shows.
 */
package com.pririnor.payapp.feature.wallet.ui

import app.analytics2.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.webview.nav.WebViewNavigator
import valvatra.ValvaTraHost
import valvatra.ValvaTraHostState
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenu
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.common.eventbus.WalletEventBus
import kotlinx.coroutines.flow.combine
import com.pririnor.payapp.core.appstate.AppStateProvider
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager
import com.pririnor.payapp.feature.wallet.ui.support.LocalFragment
import com.pririnor.payapp.feature.wallet.ui.support.WalletFdsHelper
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler
import com.pririnor.welritec.core.extension.launchWhenCreated
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.core.extension.repeatWhenCreated
import app.nav.spec.DeepLinkParser
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filter
import di.provider.ActivityViewProvider
import di.provider.DynamicThemeApplier
import app.state.ReadyStateHolder

@dagger.hilt.android.AndroidEntryPoint
class WalletFragment : HiltWalletFragment() {
    /**
     * Both view models are scoped to this fragment through viewModels(), so they survive
     * configuration changes together with it.
     */
    private val walletViewModel: WalletViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()

    @javax.inject.Inject
    lateinit var walletUiEventHandler: WalletUiEventHandler

    @javax.inject.Inject
    lateinit var walletBalanceCardStyleManager: WalletBalanceCardStyleManager

    @javax.inject.Inject
    lateinit var dynamicThemeApplier: DynamicThemeApplier

    @javax.inject.Inject
    lateinit var walletEventBus: WalletEventBus

    @javax.inject.Inject
    lateinit var bannerClient: BannerClient

    @javax.inject.Inject
    lateinit var agePolicyResolver: AgePolicyResolver

    @javax.inject.Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    @javax.inject.Inject
    lateinit var featureNavigator: FeatureNavigator

    @javax.inject.Inject
    lateinit var inAppBrowser: WebViewNavigator

    @javax.inject.Inject
    lateinit var walletFdsHelper: WalletFdsHelper

    @javax.inject.Inject
    lateinit var uiReloadEventBus: UiReloadEventBus

    @javax.inject.Inject
    lateinit var appStateProvider: AppStateProvider

    @javax.inject.Inject
    lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository

    /**
     * Created once per fragment instance and handed to walletUiEventHandler in bindUiEventHandler.
     */
    private val snackbarHostState = SnackbarHostState()
    /**
     * Shared state: ValvaTraHost renders from it, walletUiEventHandler drives it, and
     * dismissValvaTraOnBackground clears it.
     */
    private val walletStateHolder = ValvaTraHostState()

    companion object {
        fun create(): androidx.fragment.app.Fragment = WalletFragment()
    }

    @Composable
    private fun walletRootContent() {
        PayAppTheme {
            walletProviderContent()
        }
    }

    @Composable
    private fun walletProviderContent() {
        // Lets composables below WalletScreen read the hosting fragment without it being passed as
        // a parameter.
        CompositionLocalProvider(LocalFragment provides this) {
            walletScreenContent()
        }
    }

    @Composable
    private fun walletScreenContent() {
        WalletScreen(
            viewModel = walletViewModel,
            fragmentManager = childFragmentManager
        )
        // Renders whatever walletStateHolder currently holds, next to the wallet screen in the
        // same composition.
        ValvaTraHost(walletStateHolder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed even while the fragment instance stays alive, for example
            // on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                walletRootContent()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to the wallet from another screen logs the event
        // again.
        Analytics.sendLcsEvent(LcsCode.myWallet, "mywallet")

        // Refreshes the unread count on every resume; observeNotificationCount turns that count
        // into the wallet's unread flag.
        notificationViewModel.refreshNotiCount()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // The theme is applied first, before the event and flow bindings below are set up.
        applyDynamicTheme(view)
        bindUiEventHandler()
        bindBannerClient()
        observeFeatureNavEvent()
        observeNotificationCount()
        observeCheckLockRetryEvent()
        refreshStaleDataIfNeeded()
        dismissValvaTraOnBackground()
        trackWalletLaunchIfDefault()
    }

    private fun trackWalletLaunchIfDefault() {
        // The default menu is stored per age group, so the adult flag selects which saved value is
        // read.
        val isAdult = agePolicyResolver.isAdult()
        val defaultMenu = appCommonPreferenceRepository.getDefaultMenu(isAdult)
        // The launch event is sent only when the saved default menu is the wallet, once per view
        // creation.
        if (defaultMenu == DefaultMenu.NGEN_WALLET) {
            Analytics.sendLcsEvent(LcsCode.appLaunchMyWallet, "common")
        }
    }

    private fun applyDynamicTheme(view: android.view.View) {
        // statusBarView is null when the activity does not implement ActivityViewProvider, because
        // of the safe cast.
        dynamicThemeApplier.bind(
            fragment = this,
            window = requireActivity().window,
            rootView = view,
            statusBarView = (requireActivity() as? ActivityViewProvider)?.statusBarView
        ).applyTo(R.color.pp, rebind = true)
    }

    private fun bindBannerClient() {
        // Every emission of the adult flag updates the banner client, so a change in age policy
        // reaches banners while the fragment is alive.
        launchWhenCreated {
            agePolicyResolver.adultFlow.collect { isAdult ->
                bannerClient.updateAgePolicy(fragment = this@WalletFragment, isAdult = isAdult)
            }
        }
        launchWhenResumed {
            appUiReadyProvider.readyState().collect { isAppUiReady ->
                bannerClient.setAppUiReady(isAppUiReady = isAppUiReady)
            }
        }
    }

    private fun bindUiEventHandler() {
        walletUiEventHandler.bind(
            context = requireContext(),
            lifecycleOwner = this,
            snackbarHostState = snackbarHostState,
            valvaTraHostState = walletStateHolder
        )
    }

    private fun dismissValvaTraOnBackground() {
        repeatWhenCreated {
            appStateProvider.stateFlow
                .filter { it.isBackgrounded }
                .collect {
                    // Runs on each transition into the background, so an open ValvaTra surface
                    // never remains when the app comes back.
                    walletStateHolder.dismiss()
                }
        }
    }

    private fun observeFeatureNavEvent() {
        launchWhenStarted {
            // Only WalletNavEvent values pass the filter; the else branch covers any other
            // WalletNavEvent subtypes, which need no action here.
            featureNavigator.navEvents()
                .filter { it is WalletNavEvent }
                .collect { event ->
                    when (event) {
                        is WalletNavEvent.BalanceLock -> {
                            walletFdsHelper.requestRetryBalance(this@WalletFragment)
                        }

                        is WalletNavEvent.DepositLock -> {
                            walletFdsHelper.requestRetryDeposit(this@WalletFragment)
                        }

                        else -> {}
                    }
                }
        }
    }

    private fun observeNotificationCount() {
        launchWhenStarted {
            // filter keeps only true values. flatMapLatest then switches to the unread count and
            // restarts that inner collection each time readiness emits true again. For example, a
            // count of 3 sets the flag to true and a count of 0 sets it to false.
            appUiReadyProvider.readyState()
                .filter { it }
                .flatMapLatest { notificationViewModel.unreadCountState }
                .collect { unreadCount ->
                    walletViewModel.setHasUnreadNotification(unreadCount > 0)
                }
        }
        launchWhenResumed {
            // Refreshes the count when the notification list fragment reports its dismissal
            // through this event key.
            uiReloadEventBus.subscribe("OnDismissNotiListFragment") {
                notificationViewModel.refreshNotiCount()
            }
        }
    }

    private fun observeCheckLockRetryEvent() {
        launchWhenResumed {
            val reloadEvents = uiReloadEventBus.events().filter { it == "CheckLockRetry" }
            val isReady = appUiReadyProvider.readyState().filter { it }
            // combine emits only after both flows have emitted once. A CheckLockRetry event that
            // arrives before the app UI is ready is therefore held until readiness turns true, and
            // only then is the notice sent. Every later emission from either flow sends another
            // notice.
            combine(reloadEvents, isReady) { event, ready -> event to ready }
                .collect { walletViewModel.sendCheckLockRetryNotice() }
        }
    }

    private fun refreshData() {
        // RefreshThrottle decides whether enough time has passed, so repeated foreground emissions
        // do not trigger a reload on every call.
        if (RefreshThrottle.isRefreshDue()) {
            walletViewModel.sendSecondAction()
        }
    }

    private fun refreshStaleDataIfNeeded() {
        launchWhenResumed {
            // Each foreground state emission while the fragment is resumed asks refreshData
            // whether a reload is due.
            appStateProvider.stateFlow
                .filter { !it.isBackgrounded }
                .collect {
                    refreshData()
                }
        }
    }

    private fun openInAppBrowser(bundle: Bundle?) {
        // When the bundle yields no URL, the method returns without opening anything.
        val targetUrl = DeepLinkParser.parseUrl(bundle) ?: return
        inAppBrowser.open(requireContext(), targetUrl)
    }
}
