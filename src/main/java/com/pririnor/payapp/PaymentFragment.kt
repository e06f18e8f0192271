/*
 * Builds the pay page: a list that PaymentViewModel drives through PaymentAdapter, a header
 * holding a country view and a notification icon, and a mini view bound to each ready state.
 * onCreate registers three result launchers; when its screen returns, each one asks the view model
 * to retry, refresh cards or update transport state. onViewCreated wires the views and bundles the
 * launchers and clients into PaymentDependencies for the adapter. It then starts flow collectors
 * that hand each value back to this fragment's on… methods. Feature navigation events are narrowed
 * to the pay page's names and run through PayFeatureNavHelper, and onResume refreshes the
 * notification count and the card list.
 */
package com.pririnor.payapp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import apiroute2.ApiRouterFacade
import app.auth.AuthBiometricsProvider
import app.binding2.PaymentHistoryBinding
import app.devsettings.DevSettingProvider
import app.di.providers.PayAppCountryMediator
import app.event.PaymentEvent
import app.info.AppInfo2
import app.payment.header.PaymentHeaderBannerModel
import app.payment.overseas.PaymentUiState
import app.state.ReadyStateHolder
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher
import com.pririnor.payapp.common.app.event.UiReloadEventBus
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.app.location.support.LocationSettingsNotifier
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.nav.feature.NONE
import com.pririnor.payapp.feature.pay.ui.helper.PayFeatureNavHelper
import app.nav.spec.PaymentNavSpec
import com.pririnor.payapp.common.app.nav.web.WebNavClient
import com.pririnor.payapp.common.app.notice.AppNoticeEventBus
import com.pririnor.payapp.common.app.notice.AppNoticeViewModel
import com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationUrlBuilder
import com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModel
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter
import com.pririnor.payapp.common.app.policy.AgePolicyResolver
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.secure.CaptureBlockerClient
import com.pririnor.payapp.core.appstate.AppStateProvider
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.LogoutMonitor
import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PaymentDependencies
import com.pririnor.payapp.feature.pay.ui.PaymentTabState
import com.pririnor.payapp.feature.pay.ui.PaymentUiHandler
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.header.PaymentHeaderBanner
import com.pririnor.payapp.feature.webview.banner.BannerViewModel
import com.pririnor.payapp.feature.pay.ui.customview.NPayCountryView
import com.pririnor.payapp.feature.pay.ui.customview.PayNotificationIconView
import com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryMainHeaderFactory
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.payapp.feature.pay.ui.scheme.PaymentSchemeProcessor
import com.pririnor.payapp.feature.pay.ui.transport.TransportEntryProvider
import com.pririnor.payapp.feature.webview.banner.BannerClient
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.payapp.payment.PaymentAdapter
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.design.header.HeaderElement
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityContract
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityInput
import country.Country
import di.provider.DynamicThemeApplier
import com.pririnor.payapp.feature.pay.ui.tab.PaymentTabDef
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import payment.scroll.PaymentScrollListener
import swipe.ViewPagerSwipeEnabler
import javax.inject.Inject

/**
 * The pay tab's first page: the pay code of the selected card (QR and barcode) in a list with the
 * card summary, the bottom menu and the payment history below it. The header carries the country
 * and the notification icon; a mini view stands in for the code once the list scrolls past it.
 */
class PaymentFragment : PaymentFragmentBase() {

    @Inject lateinit var notificationWebPageRouter: NotificationUrlBuilder
    @Inject lateinit var featureNavigator: FeatureNavigator
    @Inject lateinit var dynamicThemeApplier: DynamicThemeApplier
    @Inject lateinit var viewPagerSwipeEnabler: ViewPagerSwipeEnabler
    @Inject lateinit var featureNotificationCenter: FeatureNotificationCenter
    @Inject lateinit var apiRouterAccessor: ApiRouterFacade
    @Inject lateinit var appBaseApiRouterAccessor: ApiRouterFacade
    @Inject lateinit var bannerClient: BannerClient
    @Inject lateinit var appUiReadyProvider: ReadyStateHolder
    @Inject lateinit var inAppBrowser: WebViewNavigator
    @Inject lateinit var appCommonPreferenceRepository: AppCommonPreferenceRepository
    @Inject lateinit var uiReloadEventBus: UiReloadEventBus
    @Inject lateinit var paymentEventBus: PaymentEventBus
    @Inject lateinit var wearEventBus: HandheldWearEventBus
    @Inject lateinit var paymentInMemoryRepository: PaymentInMemoryRepository
    @Inject lateinit var paymentPreferencesRepository: PaymentPreferencesRepository
    @Inject lateinit var stackableToastClient: StackableToastClient
    @Inject lateinit var paymentUiHandler: PaymentUiHandler
    @Inject lateinit var captureBlockerClient: CaptureBlockerClient
    @Inject lateinit var screenFullBrightnessClient: ScreenFullBrightnessClient
    @Inject lateinit var permissionGranter: PermissionGranter
    @Inject lateinit var welriTecAppInfoProvider: DeviceInfoProvider
    @Inject lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider
    @Inject lateinit var transportEntryProvider: TransportEntryProvider
    @Inject lateinit var payAppCountryMediator: PayAppCountryMediator
    @Inject lateinit var coreAppConfig: AppInfo2
    @Inject lateinit var appNoticeEventBus: AppNoticeEventBus
    @Inject lateinit var paymentSchemeProcessor: PaymentSchemeProcessor
    /**
     * This helper is created with the fragment itself rather than built from injected fields, so
     * it exists from construction. Its last argument is a lambda that always returns false.
     */
    private val payFeatureNavHelper =
        PayFeatureNavHelper(PaymentFeatureNavPredicate(this), PaymentFeatureNavHandler(this)) { false }
    @Inject lateinit var payAppCountryRefresher: PayAppCountryRefresher
    @Inject lateinit var payPointRefresher: PayPointRefresher
    @Inject lateinit var appStateProvider: AppStateProvider
    @Inject lateinit var paymentHistoryMainHeaderFactory: PaymentHistoryMainHeaderFactory
    @Inject lateinit var devSettingProvider: DevSettingProvider
    @Inject lateinit var authSession: AuthSession
    @Inject lateinit var logoutMonitor: LogoutMonitor
    @Inject lateinit var locationManager: LocationManager
    @Inject lateinit var agePolicyResolver: AgePolicyResolver

    /**
     * The first three view models are scoped to this fragment. bannerViewModel is scoped to the
     * host activity, so its banner state outlives this fragment's view.
     */
    internal val paymentViewModel: PaymentViewModel by viewModels()
    private val appNoticeViewModel: AppNoticeViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()
    private val bannerViewModel: BannerViewModel by activityViewModels()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentHistoryBinding

    val webNavClient = WebNavClient()

    /** The country shown in the header; a tap opens the country sheet. */
    lateinit var paymentLauncher: NPayCountryView

    /** The notification icon in the header with its unread dot. */
    lateinit var paymentLayoutManager: PayNotificationIconView

    /**
     * Registered in onCreate along with the two launchers below, then passed into
     * PaymentDependencies and the scheme processor in onViewCreated.
     */
    lateinit var transportLauncher: ActivityResultLauncher<TransportActivityInput>

    /**
     * Rebuilt on every onViewCreated. Its callback asks locationManager for a location on behalf
     * of this fragment.
     */
    lateinit var locationResultHandler: LocationSettingsNotifier

    /**
     * A getter, so each read goes through the lazy notificationViewModel delegate instead of
     * holding a copy.
     */
    val unreadCountProvider get() = notificationViewModel

    private lateinit var webViewResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var cardRefreshResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity result API needs registration before the fragment is started, which is why
        // this happens in onCreate. None of the three callbacks looks at the result code, so any
        // return from the launched screen triggers the follow-up.
        transportLauncher = registerForActivityResult(TransportActivityContract()) {
            paymentViewModel.updateTransportState()
        }
        webViewResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The referrer string names the caller, here the web view's return.
            paymentViewModel.retryLastPayment("PaymentFragment.webViewResult")
        }
        cardRefreshResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Passes true for the second argument, where onResume and onRefreshRequested pass
            // false.
            paymentViewModel.updateCardList("PaymentFragment.cardRefreshResult", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = PaymentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These clients are bound again on each new view, so a recreated view gets fresh bindings.
        webNavClient.attach(this)
        stackableToastClient.bind(this)
        transportEntryProvider.bind(this)
        // The pay page keeps screenshots out while it is resumed; full brightness waits for a ready code.
        captureBlockerClient.attachToFragment(this)
        screenFullBrightnessClient.enableForFragment(this, enable = false)
        locationResultHandler = LocationSettingsNotifier(this, { locationManager.requestLocation(this) }, stackableToastClient)

        // paymentLauncher holds the country view and paymentLayoutManager the notification icon.
        // Both are made per view and placed in the header's title-left and icon-right slots.
        paymentLauncher = NPayCountryView(requireContext())
        paymentLayoutManager = PayNotificationIconView(requireContext())
        binding.header.setHeaderElementCustomView(HeaderElement.TITLE_LEFT, paymentLauncher)
        binding.header.setHeaderElementCustomView(HeaderElement.ICON_RIGHT, paymentLayoutManager)

        val recyclerView = binding.recyclerView
        // The scroll listener receives this same layout manager, so it reads positions from the
        // manager the list uses.
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.attachViewModel(paymentViewModel)
        // The cast requires the host activity to implement AuthBiometricsProvider; any other host
        // throws ClassCastException here.
        val dependencies = PaymentDependencies(
            naverPayAuthKeypad = (requireActivity() as AuthBiometricsProvider).naverPayAuthKeypad,
            stackableToastClient = stackableToastClient,
            permissionGranter = permissionGranter,
            scrollListener = PaymentScrollListener(
                recyclerView, dynamicThemeApplier, this, layoutManager, binding.header, binding.miniView,
                binding.searchHeader, paymentViewModel, paymentEventBus, PaymentScreenPositions(),
            ),
            transportEntryProvider = transportEntryProvider,
            paymentInMemoryRepository = paymentInMemoryRepository,
            paymentPreferencesRepository = paymentPreferencesRepository,
            payAppCountryMediator = payAppCountryMediator,
            apiRouterAccessor = apiRouterAccessor,
            appBaseApiRouterAccessor = appBaseApiRouterAccessor,
            inAppBrowser = inAppBrowser,
            coreAppConfig = coreAppConfig,
            captureBlockerClient = captureBlockerClient,
            screenFullBrightnessClient = screenFullBrightnessClient,
            paymentEventBus = paymentEventBus,
            webViewResultLauncher = webViewResultLauncher,
            cardRefreshResultLauncher = cardRefreshResultLauncher,
            transportResultLauncher = transportLauncher,
            tabController = viewPagerSwipeEnabler,
        )
        // The same listener instance held in dependencies is added to the list, so the adapter and
        // the list share one listener.
        recyclerView.addOnScrollListener(dependencies.scrollListener)
        val adapter = PaymentAdapter(this, recyclerView, paymentUiHandler, paymentViewModel, dependencies)
        recyclerView.adapter = adapter
        // A state change rebinds the pay code item in place: the handler draws into the one holder
        // it is bound to, so no second holder is made for a change animation.
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Bound after the adapter is set, with the same transport launcher that went into
        // dependencies.
        paymentSchemeProcessor.bindScreen(paymentViewModel, this, recyclerView, transportEntryProvider, transportLauncher)

        // Each collector below gets this fragment, and the first two also get the adapter, which
        // lets a value from the flow call back into the on… methods of this class.
        launchWhenStarted { paymentViewModel.paymentUiState.collect(PaymentEventCollector(this@PaymentFragment, adapter)) }
        launchWhenStarted { payAppCountryMediator.countryFlow.collect(CountrySelectionCollector(this@PaymentFragment, adapter)) }
        launchWhenStarted {
            // combine emits only after both flows have emitted once. After that it emits on every
            // change of either, pairing the latest country with the latest payment.
            combine(payAppCountryMediator.countryFlow, paymentViewModel.lastCalledPayment) { country, payment -> country to payment }
                .collect(PaymentPairCollector(this@PaymentFragment))
        }
        // lastCalledPayment is collected here on its own as well as inside the pair above.
        launchWhenStarted { paymentViewModel.lastCalledPayment.collect(EntityCollector(this@PaymentFragment)) }
        launchWhenStarted {
            // The pay tab's link chains run through the nav helper: a "Payment" node hands its
            // next node to the scheme processor, and each node is consumed once handled.
            NavEventFilter(featureNavigator.navEvents().filterNotNull(), this@PaymentFragment)
                .filter { it.name == PaymentNavSpec.ROUTE_NAME || isEffectiveNavEvent(it) }
                .collect { event ->
                    payFeatureNavHelper.determineForEntryUnset(event)
                    // handleNavEvent's result is passed with the navigator to completeNavSpec. An
                    // event with no next node also triggers onNoneEvent below.
                    payFeatureNavHelper.completeNavSpec(featureNavigator, payFeatureNavHelper.handleNavEvent(event))
                    // The end of a chain is its None event, after which the helper takes new entries.
                    if (event.next == null) payFeatureNavHelper.onNoneEvent(NONE)
                }
        }
        launchWhenStarted { appNoticeViewModel.appNoticesFlow.collect(NoticeReadCollector(this@PaymentFragment)) }
        launchWhenStarted { appNoticeViewModel.noticeEvents.collect(NoticeSelectCollector(this@PaymentFragment)) }
        launchWhenStarted { appNoticeEventBus.subscribeDelayedEvent(NoticeEventHandler(this@PaymentFragment)) }
        launchWhenStarted { UnreadCountLambda(this@PaymentFragment).invoke(true).collect(UnreadBadgeCollector(this@PaymentFragment)) }
        launchWhenStarted { bannerViewModel.paymentHeaderBanner.collect(PaymentStateCollector(this@PaymentFragment)) }
        // filterIsInstance drops every tab state other than Selected, matching the type initTab
        // accepts.
        launchWhenStarted { paymentViewModel.paymentTabState.filterIsInstance<PaymentTabState.Selected>().collect(PaymentUiEventCollector(this@PaymentFragment)) }
        launchWhenStarted { paymentViewModel.isTransportIssuedFlow.collect(OnToggleCollector(this@PaymentFragment)) }
        // Each PaymentFinished event clears the in-memory payment state through onPaymentFinished.
        launchWhenStarted { paymentEventBus.subscribeEvent(PaymentEvent.PaymentFinished) { onPaymentFinished() } }
        launchWhenStarted { locationManager.agreementAccepted.collect(RefreshCollector<Boolean>(this@PaymentFragment)) }
        // Runs once per view creation. runCatching turns any exception from the MST check into
        // unsupported MST, and only then is the tab chosen from the refreshed country.
        lifecycleScope.launch {
            // The pay method tabs wait for MST support; a device without it pays by QR only.
            runCatching { paymentViewModel.updateMstSupportStatus() }
                .onFailure { paymentViewModel.updateMstSupport(false) }
            // The tab is set from the value refreshCountry returns, and only after the MST status
            // above has been stored.
            paymentViewModel.updateTab(payAppCountryMediator.refreshCountry())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a launched screen. The card list is
        // refreshed with false, unlike the card-refresh launcher's true.
        notificationViewModel.refreshNotiCount()
        paymentViewModel.updateCardList("PaymentFragment.onResume", false)
    }

    /** Only events meant for the pay page reach the scheme processor. */
    fun isEffectiveNavEvent(event: FeatureNavEvent): Boolean = event.name in PAY_NAV_EVENTS

    /**
     * Hands the event to the scheme processor unchanged.
     */
    fun handleFeatureNavEvent(event: FeatureNavEvent) {
        paymentSchemeProcessor.handleFeatureNavEvent(event)
    }

    /** Starts the selected tab's payment: the domestic QR code, MST or the overseas codes. */
    fun initTab(state: PaymentTabState.Selected) {
        // The referrer embeds the tab value's string form, so the log names the tab that started
        // the payment.
        val referrer = "PaymentFragment.initTab(${state.paymentTabDef})"
        // QR launches with currentNPayCard and MST launches deferred with currentPayment. The
        // three overseas tabs share one call and differ only in the scheme string, e.g. GLN passes
        // "GLN".
        when (state.paymentTabDef) {
            PaymentTabDef.NPAY_QR -> paymentViewModel.launchPayment(card = paymentViewModel.currentNPayCard, referrer = referrer)
            PaymentTabDef.NPAY_MST -> paymentViewModel.launchPaymentDeferred(card = paymentViewModel.currentPayment, referrer = referrer)
            PaymentTabDef.ALIPAY -> paymentViewModel.launchOverseasPayment("ALIPAYPLUS", referrer = referrer)
            PaymentTabDef.UNIONPAY -> paymentViewModel.launchOverseasPayment("UNIONPAY", referrer = referrer)
            PaymentTabDef.GLN -> paymentViewModel.launchOverseasPayment("GLN", referrer = referrer)
        }
    }

    /**
     * Same as initTab.
     */
    fun initTabOf(state: PaymentTabState.Selected) = initTab(state)

    fun onUiStateChanged(state: PaymentUiState.Ready<*>) {
        // Every ready state is pushed to the mini view, whether or not the mini view is showing.
        binding.miniView.bind(state)
    }

    fun onPaymentFinished() {
        // Clears the shared in-memory payment state once a payment ends.
        paymentInMemoryRepository.resetState()
    }

    fun onRefreshRequested() {
        paymentViewModel.updateCardList("PaymentFragment.onRefreshRequested", false)
    }

    fun onCountryPayment(country: Country, payment: LastCalledPayment) {
        // Only the country code is used. For example, a change of country updates the estimated
        // currency from that country's code, whatever payment is paired with it.
        paymentViewModel.updateEstimatedCurrency(country.countryCode)
    }

    /**
     * Same as onCountryPayment.
     */
    fun onCountryChanged(country: Country, payment: LastCalledPayment) = onCountryPayment(country, payment)

    /** The engage server's banner takes the header's middle; the banner reads the same flow as it draws. */
    fun onBannerChanged(model: PaymentHeaderBannerModel) {
        // findViewWithTag compares with equals, so an equal model already in the header adds no
        // second view. An EMPTY model leaves the header as it is.
        if (model == PaymentHeaderBannerModel.EMPTY || binding.header.findViewWithTag<View>(model) != null) return
        // The view is tagged with the model for the check above. Its content reads bannerViewModel
        // rather than the model itself.
        binding.header.setHeaderElementCustomView(HeaderElement.ICON_MIDDLE, ComposeView(requireContext()).apply {
            tag = model
            setContent { PaymentHeaderBanner(bannerViewModel, inAppBrowser) }
        })
    }

    /**
     * Gives code outside this class access to the private notice view model.
     */
    fun getAppNoticeViewModelOf() = appNoticeViewModel

    internal fun getPaymentViewModelOf() = paymentViewModel

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "MST" and "MstAddingCard" are
         * separate entries, and "mst" would be dropped.
         */
        private val PAY_NAV_EVENTS = setOf(
            "NPayAddingCard", "NPayManagingCard", "MstAddingCard", "MstManagingCard", "Qr", "Membership",
            "MST", "Transport", "Coupon", "CurrencyCalculator",
        )
    }
}

/**
 * An internal extension, since paymentViewModel is internal.
 */
internal fun PaymentFragment.getPaymentViewModel() = paymentViewModel

/**
 * The extensions below expose the injected fields, which are lateinit, so a call before injection
 * throws.
 */
fun PaymentFragment.getPaymentEventBus() = paymentEventBus

fun PaymentFragment.getFeatureNavigator() = featureNavigator

fun PaymentFragment.getPayAppCountryMediator() = payAppCountryMediator

fun PaymentFragment.getDynamicThemeApplier() = dynamicThemeApplier
