/*
 * Routes feature navigation events to screens for the host fragment. attach registers a
 * PendingNavGate with the fragment's lifecycle, starts collectors that feed it ready-state/MSS
 * pairs and non-null events from featureNavigator, and builds a DefaultFeatureNavigator from the
 * fragment's context and child fragment manager. The gate's callback is handleFeatureEvent, which
 * switches on the event name to open a screen, dialog or in-app browser, to select a bottom tab
 * through moveToTab, or to fall back to the default navigator. MPM payment links go out through
 * TelreTroScanResultEventBus and come back to a view-scoped collector started in attach. attach
 * must run before events arrive, because navObserver and defaultNavigator start as null.
 */
package com.pririnor.payapp.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.MainFragment
import com.pririnor.payapp.MainTabDef
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.nav.feature.DefaultFeatureNavigator
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.nav.feature.spec.FeatureNavSpecPayments
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.extension.ContextExtensions
import com.pririnor.payapp.common.support.LifecycleObserverHelper
import com.pririnor.payapp.feature.lens.ui.MpmCameraActivity
import com.pririnor.payapp.feature.noti.NotiListFragment
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivity
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.feature.webview.banner.appstarting.AppStartingTab
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.payments.core.card.WelriTecCardManagementFragment
import app.state.ReadyStateHolder
import app.webview.nav.WebViewNavigator
import app.nav.spec.AnyNavSpec
import app.nav.spec.FeatureNavSpecEntry
import app.nav.spec.FeatureNavSpecUnknownHost
import app.nav.spec.WebFeatureNavSpec
import app.telretro.TelreTroRequest
import appconfig.MpmLauncher
import dashboard.DashboardWebPageRouter
import vaccine.store.DialogLauncher
import androidx.activity.result.ActivityResultLauncher
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

/**
 * coroutineScope runs the payment-configuration wait and the banner requests, separate from the
 * fragment lifecycleScope that attach uses for its collectors.
 */
class FeatureNavMediator(
    private val coroutineScope: CoroutineScope,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val featureNavigator: FeatureNavigator,
    private val appUiReadyProvider: ReadyStateHolder,
    private val bottomTabMediator: BottomTabMediator,
    private val dashboardWebPageRouter: DashboardWebPageRouter,
    private val inAppBrowser: WebViewNavigator,
    private val vaccineLauncher: DialogLauncher,
    private val mpmResultLauncher: ActivityResultLauncher<TelreTroRequest>,
    private val mssChecker: MssChecker,
    private val bannerClient: BannerClient,
    private val appCommonPref: AppCommonPreferenceRepository,
    private val agePolicyResolver: AgePolicyResolver,
) {
    /**
     * Holds the gate from the latest attach; both collectors read it at each emission through a
     * safe call, so emissions are dropped while it is null.
     */
    private var navObserver: PendingNavGate? = null
    /**
     * Stays null until attach; delegateToDefaultNavigator only logs while it is null.
     */
    private var defaultNavigator: DefaultFeatureNavigator? = null

    /**
     * Kept so detach can cancel the event collection; the payment-sheet collector started in
     * attach is not stored and ends only with the fragment's view lifecycle.
     */
    private var navEventJob: Job? = null
    private var mssCheckJob: Job? = null

    /**
     * Needs the fragment attached and its view created, since requireContext and
     * viewLifecycleOwner are used; returns this so the call can be chained.
     */
    fun attach(fragment: Fragment): FeatureNavMediator {
        // Create new observer with FeatureNavEvent subscriber.
        val newObserver = PendingNavGate { handleFeatureEvent(fragment, it) }

        // Register/Unregister navObserver through `fragment` lifecycle events.
        fragment.lifecycle.addObserver(newObserver)

        LifecycleObserverHelper(fragment).register(newObserver)

        // Hold a reference to unregister to this mediator.
        navObserver = newObserver

        // Initialiaze navigator to handle navigations that require Context, FragmentManager ...
        defaultNavigator = DefaultFeatureNavigator(
            fragment.requireContext(),
            fragment.childFragmentManager,
            featureNavigator,
            inAppBrowser,
            vaccineLauncher
        )

        // Start to Check MSS.
        mssCheckJob = fragment.lifecycleScope.launch {
            // combine emits only after both flows have emitted once, then again whenever either
            // changes, so the gate always gets the latest pair of values.
            combine(
                appUiReadyProvider.readyState,
                mssChecker.mssStepFlow()
            ) { isAppUiReady, mssStep ->
                isAppUiReady to mssStep
            }.collect { (isAppUiReady, mssStep) ->
                navObserver?.onReadyStateChanged(isAppUiReady, mssStep)
            }
        }

        // Start collecting the events.
        navEventJob = fragment.lifecycleScope.launch {
            // Observe entry navigation events and handle them.
            featureNavigator.navEvents()
                .filter { it != null }
                .collect { event ->
                    event?.let { navObserver?.submit(it) }
                }
        }

        // Payment links (handlePaymentEvent) open the merchant-QR payment screen while the view lives.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // A non-empty reserveNo takes precedence over the URI; handlePaymentEvent passes ""
            // when keyMpmReserveId is missing, which leads to the URI branch.
            TelreTroScanResultEventBus.events.collect { sheet ->
                if (sheet.reserveNo.isNotEmpty()) MpmLauncher.launchReserveForLauncher(sheet.reserveNo, mpmResultLauncher)
                else MpmLauncher.launchSchemeForLauncher(sheet.mpmUriString, mpmResultLauncher)
            }
        }

        return this
    }

    /**
     * Only the two stored jobs stop; navObserver, defaultNavigator and the lifecycle registrations
     * stay as they were.
     */
    fun detach() {
        mssCheckJob?.cancel()
        mssCheckJob = null

        navEventJob?.cancel()
        navEventJob = null
    }

    private fun handleFeatureEvent(fragment: Fragment, event: FeatureNavEvent) {
        // Dispatches on the event's name string; any name without a case here goes to the default
        // navigator.
        when (event.name) {
            "UnknownHost" -> showUnknownHostDialog(fragment, event)
            "Any" -> handleAnyEvent(fragment, event)
            "Entry" -> handleEntryEvent(fragment, event)
            "Payments" -> handlePaymentEvent(fragment, event)
            "QrPay" -> handleQrPayEvent(fragment, event)
            "InAppBrowser" -> handleInAppBrowserEvent(fragment, event)
            "CurrencyCalculator",
            "MST",
            "Qr" -> {
                // All three names land on the payment tab, which is index 2 in both tab orders of
                // getTabIndex. moveToTab gets no nextEvent here, so its own default-menu check
                // sees null; the call below passes this event's args instead.
                moveToTab("valueTabPayment")
                handleDefaultMenuSettingParams(
                    2,
                    event.argsBundle()
                )
            }
            else -> delegateToDefaultNavigator(event)
        }
    }

    private fun handleInAppBrowserEvent(fragment: Fragment, event: FeatureNavEvent) {
        // A missing landing URL is passed on as an empty string, and the referer falls back to
        // "Unknown" when the host is not a MainFragment.
        val landingUrl = event.argsBundle().getString("keyLandingUrl") ?: ""
        val referer = (fragment as? MainFragment)?.currentTabName ?: "Unknown"

        Logger.debug("handleFeatureNavInAppBrowserEvent: $landingUrl")

        inAppBrowser.openWithReferer(
            fragment.requireContext(),
            landingUrl,
            referer = referer
        )
    }

    /**
     * Selects the tab, then tries the default-menu banner with nextEvent's args. Only if that
     * returns false does it retry with the args of the event chained after nextEvent.
     */
    private fun moveToTab(entryTabValueName: String?, nextEvent: FeatureNavEvent? = null) {
        val index = getTabIndex(entryTabValueName)
        // Null or unrecognised names give -1, which skips the tab selection and the banner checks
        // entirely.
        if (index >= 0) {
            // The web nav spec is parsed from nextEvent's args and is null when there is no
            // nextEvent.
            val webNavSpec = nextEvent?.argsBundle()?.let { WebFeatureNavSpec.parseNavSpec(it) }

            bottomTabMediator.selectTab(index, false, webNavSpec, nextEvent, false)

            Logger.debug("AppStartingModal.moveTab: FeatureNavMediator($index): ${nextEvent}")

            val handled = handleDefaultMenuSettingParams(index, nextEvent?.argsBundle())
            if (handled) {
                return
            }

            // Runs only when the first check returned false, for example when nextEvent's args
            // carry no default menu setting.
            val nextNextEventArgsBundle = nextEvent?.nextEvent?.argsBundle()
            if (nextNextEventArgsBundle != null) {
                handleDefaultMenuSettingParams(index, nextNextEventArgsBundle)
                return
            }
        }
    }

    // Bottom tab order differs between adult and kid users.
    private fun getTabIndex(tabName: String?) =
        if (agePolicyResolver.isAdult()) {
            // For example "valueTabStock" maps to 3 for adults and 4 for kids, while
            // "valueTabPayment" is 2 in both orders.
            when (tabName) {
                "valueTabMyAsset" -> 0
                "valueTabBenefit" -> 1
                "valueTabPayment" -> 2
                "valueTabStock" -> 3
                "valueTabRealEstate" -> 4
                else -> -1
            }
        } else {
            when (tabName) {
                "valueTabMyWallet" -> 0
                "valueTabPaypet" -> 1
                "valueTabPayment" -> 2
                "valueTabRemit" -> 3
                "valueTabStock" -> 4
                else -> -1
            }
        }

    /**
     * Returns true only when the args hold a default menu setting and the stored default tab's
     * ordinalIndex differs from nextIndex. Example: stored default at ordinal 0 and nextIndex 2
     * gives a banner request and true; a stored default at ordinal 2 gives false and no banner.
     */
    private fun handleDefaultMenuSettingParams(nextIndex: Int, argsBundle: Bundle?): Boolean {
        if (argsBundle == null) {
            return false
        }

        val defaultMenuSetting = WebFeatureNavSpec.getDefaultMenuSetting(argsBundle) ?: return false
        // Reads the stored default menu for the user's current age group and maps it to a
        // MainTabDef with the same resolver.
        val defaultMenu = appCommonPref.getDefaultMenu(agePolicyResolver.isAdult()).let{
            MainTabDef.fromDefaultMenu(it, agePolicyResolver)
        }

        if (defaultMenu.ordinalIndex != nextIndex) {
            coroutineScope.launch {
                // Any exception from the conversion or the banner request is logged with nextIndex
                // and swallowed; true has already been returned by then, whether or not this
                // succeeds.
                runCatching {
                    // Convert the default menu setting to an AppStartingTab type.
                    val tab = AppStartingTab.fromValue(defaultMenuSetting)
                    // Notify the banner client
                    bannerClient.requestAppStartingBanner2(tab = tab, forceLaunch = true)
                }.onFailure {
                    Logger.debug("Failed to parse app starting banner index(${nextIndex})")
                }
            }

            return true
        }

        return false
    }

    private fun handleAnyEvent(fragment: Fragment, event: FeatureNavEvent) {

        // Targets not listed fall back to the default navigator.
        when (AnyNavSpec.extractTarget(event.argsBundle())) {
            "valueCardManagement" -> {
                // The LCS code and "etcs" are passed through as given; the screen is placed in the
                // host's child fragment manager.
                WelriTecCardManagementFragment.show(fragment.childFragmentManager, LcsCode.manageCards.code, "etcs")
            }
            "valueNotiList" -> {
                val referer = (fragment as? MainFragment)?.currentTabName ?: "Unknown"
                // The list goes over the window's content view, which only the activity's manager can find.
                NotiListFragment.show(fragment.requireActivity().supportFragmentManager, referer)
            }
            "valueVaccine" -> {
                vaccineLauncher.show(fragment.childFragmentManager)
            }

            else -> delegateToDefaultNavigator(event)
        }
    }

    /**
     * A true result from navigate means the event was handled; false and a missing navigator
     * produce different log lines, and nothing else happens.
     */
    private fun delegateToDefaultNavigator(event: FeatureNavEvent) {
        defaultNavigator?.let {
            if (it.navigate(event)) return

            // NOT_HANDLED
            Logger.debug("Can not handle this event using default navigator. $event")
        } ?: Logger.debug("Failed to find DefaultFeatureNavigator.")
    }

    /**
     * In this class only the Entry and QrPay handlers call consumeEvent; here it runs after
     * whichever of the three branches is taken.
     */
    private fun handleEntryEvent(fragment: Fragment, event: FeatureNavEvent) {
        val spec = FeatureNavSpecEntry.readDefaultTab(event.argsBundle())
        if (spec == "valueTabDashboard") {
            openDashboardPage(fragment)
        } else if (spec == "valuePopupMpm") {
            openMpmCamera(fragment)
        } else {
            // Any other value, including null, goes to moveToTab together with the chained event;
            // an unrecognised value changes nothing.
            routeToTab(spec, event.nextEvent)
        }

        featureNavigator.consumeEvent()
    }

    private fun openMpmCamera(fragment: Fragment) {
        // Selects the payment tab before the camera activity starts on top of it.
        moveToTab("valueTabPayment")

        MpmCameraActivity.startActivity(fragment.requireContext())
    }

    private fun openDashboardPage(fragment: Fragment) {
        // The navigator is notified before the dashboard URL opens in the in-app browser.
        featureNavigator.onDashboardEntry()

        inAppBrowser.openWithReferer(
            fragment.requireActivity(),
            dashboardWebPageRouter.getUrl()
        )
    }

    private fun routeToTab(spec: String?, nextEvent: FeatureNavEvent? = null) {
        moveToTab(spec, nextEvent)
    }

    private fun handlePaymentEvent(fragment: Fragment, event: FeatureNavEvent) {
        Logger.debug("handlePaymentEvent")

        // A missing keyType, or one that is not a PaymentType, returns silently without touching
        // the navigator.
        val type = event.argsBundle().getSerializable("keyType")
            as? FeatureNavSpecPayments.PaymentType
            ?: return
        // getString falls back to "npay" only when the key is absent or null; the other strings
        // fall back to "".
        val payType = event.argsBundle().getString("keyPayType", "npay") as String
        val mpmUriString = event.argsBundle().getString("keyMpmUriString") ?: ""
        val mpmReserveId = event.argsBundle().getString("keyMpmReserveId") ?: ""
        // getBoolean gives false when the key is missing.
        val isAppLink = event.argsBundle().getBoolean("keyIsAppLink")

        // Waits for the first non-null configuration and acts once; take(1) ends collection, so
        // later configuration updates don't repeat the navigation. If no configuration ever
        // arrives, the coroutine keeps waiting.
        coroutineScope.launch {
            paymentInMemoryRepository.configurationsFlow
                .filter { it != null }
                .take(1)
                .collect {
                    when (type) {
                        FeatureNavSpecPayments.PaymentType.MPM -> {
                            moveToTab("valueTabPayment")
                            val sheetArguments = TelreTroSheetArguments(
                                mpmUriString = mpmUriString,
                                reserveNo = mpmReserveId,
                                initialPayType = payType,
                                isAppLink = isAppLink,
                            )
                            // tryEmit does not suspend; the collector that launches the MPM screen
                            // exists only while the host fragment's view lives (see attach).
                            TelreTroScanResultEventBus.events.tryEmit(sheetArguments)
                        }
                        FeatureNavSpecPayments.PaymentType.MemberStore -> {
                            moveToTab("valueTabPayment")
                            MemberStoreBottomSheetFragment.show(fragment.childFragmentManager)
                        }
                        FeatureNavSpecPayments.PaymentType.Recharge -> {
                            moveToTab("valueTabPayment")
                            // The configuration value received from the flow is passed to the
                            // recharge sheet.
                            RechargeBottomSheetFragment.show(fragment.childFragmentManager, it)
                        }
                        else -> delegateToDefaultNavigator(event)
                    }
                }
        }
    }

    private fun handleQrPayEvent(fragment: Fragment, event: FeatureNavEvent) {
        // Missing values become empty strings before the bridge activity starts from the host
        // activity.
        val vendor = event.argsBundle().getString("keyVendor") ?: ""
        val extTxId = event.argsBundle().getString("keyExTxId") ?: ""
        val returnUrl = event.argsBundle().getString("keyReturnUrl") ?: ""

        NPayExQrBridgeActivity.start(fragment.requireActivity(), vendor, extTxId, returnUrl)

        // Consumed right after the bridge activity starts, as in handleEntryEvent.
        featureNavigator.consumeEvent()
    }

    private fun showUnknownHostDialog(fragment: Fragment, event: FeatureNavEvent) {

        // When true, only a title and a confirm button are shown, and the method returns early.
        val shouldCheckNetworkState = FeatureNavSpecUnknownHost.readUnsupportedForPlatform(event.argsBundle())
        if (shouldCheckNetworkState) {
            WelriTecAlertDialog(fragment.requireContext())
                .setTitle(R.string.networkCheckTitle)
                .setPositiveButton(R.string.confirm)
                .show()

            return
        }

        // The positive button opens the system network settings through ContextExtensions; the
        // cancel button has no handler of its own.
        WelriTecAlertDialog(fragment.requireContext())
            .setTitle(R.string.unknownHostTitle)
            .setMessage(R.string.unknownHostMessage)
            .setPositiveButton(R.string.networkSettings) { _, _ ->
                ContextExtensions.openNetworkSettings(fragment.requireContext())
            }
            .setNegativeButton(R.string.cancel)
            .show()
    }
}
