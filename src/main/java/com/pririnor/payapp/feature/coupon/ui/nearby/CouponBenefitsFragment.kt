/*
 * Hosts the benefits tab as a Compose screen and connects it to location, country, app-state and
 * payment-bus signals, each of which leads to a coupon search or reload in the shared
 * CouponBenefitsViewModel. onCreateView passes the view model, location manager, country mediator
 * and click listener into CouponBenefitsContent. onViewCreated calls initialize first, then starts
 * collectors that trigger searches on UI readiness, partner events, domestic-country changes and
 * returns from background. When both nearby coupons and benefits are loaded, it posts Refresh to
 * the payment bus. Click actions open URLs built by CouponUrls in the in-app browser or request
 * the merchant list sheet.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.coupon.benefits.CouponBenefitsActions
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.parentViewModels
import com.pririnor.payapp.core.appstate.AppState
import com.pririnor.payapp.core.appstate.AppStateProvider
import com.pririnor.payapp.feature.coupon.ui.location.NSTermsAgreementDialog
import com.pririnor.payapp.feature.coupon.ui.nearby.common.CouponBenefitsTab
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.welritec.core.extension.launchWhenCreated
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.repeatWhenCreated
import com.pririnor.welritec.core.extension.repeatWhenResumed
import app.di.providers.PayAppCountryMediator
import coupon.CouponUrls
import dagger.hilt.android.AndroidEntryPoint
import app.event.PaymentEvent as BuildEvent
import app.event.CouponEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import app.state.ReadyStateHolder
import app.webview.nav.WebViewNavigator

/**
 * 혜택탭을 담당하는 Fragment
 */
@AndroidEntryPoint
class CouponBenefitsFragment : HiltCouponBenefitsFragment() {

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var paymentEventBus: PaymentEventBus

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var couponWebPageRouter: CouponUrls

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var appStateProvider: AppStateProvider

    @Inject
    lateinit var appUiReadyProvider: ReadyStateHolder

    /**
     * Obtained through parentViewModels, the same delegate used below for PaymentViewModel, so the
     * screen and these collectors share one instance.
     */
    private val viewModel: CouponBenefitsViewModel by parentViewModels()
    /**
     * Starts true and is set false on the first ready signal, so the initial nearby lookup runs
     * once per fragment instance even if readyState emits true again or repeatWhenCreated restarts
     * collection.
     */
    private var initialized = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle owner, so it is disposed when that
            // lifecycle is destroyed rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CouponBenefitsContent(
                    viewModel = viewModel,
                    fragment = this@CouponBenefitsFragment,
                    locationManager = locationManager,
                    payAppCountryMediator = payAppCountryMediator,
                    couponBenefitsListener = listener,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        locationManager.requestLocation(this)

        // Runs before the partner lookup and before any collector starts, so later searches see an
        // initialized view model.
        viewModel.initialize()
        // A card created after the pay page announced its last payment (UpdatePartner) takes that payment's partner.
        parentViewModels<PaymentViewModel>().value.lastCalledPayment.value?.let { viewModel.searchPartner(it.getPartnerName()) }

        // The location terms agreed in the terms dialog are recorded on the server; once accepted,
        // the phone's location is read and the nearby coupons are searched around it.
        childFragmentManager.setFragmentResultListener(NSTermsAgreementDialog.ITEM_KEY_TERMS_LOCATION_BASED, viewLifecycleOwner) { _, _ -> viewModel.agreeLocationTerms() }
        // Every emission of agreementAccepted asks the view model to request location access,
        // passing this fragment.
        launchWhenCreated { locationManager.agreementAccepted.collect { viewModel.requestLocationAccess(this@CouponBenefitsFragment) } }

        // 앱 UI가 준비되면 최초 한 번만 주변 혜택을 조회한다
        repeatWhenCreated {
            appUiReadyProvider.readyState
                .filter { it }
                .collect {
                    if (initialized) {
                        initialized = false
                        viewModel.nearbyAndBenefitUpdate(CameraPositionModel.obtainCameraPositionModel())
                    }
                }
        }

        repeatWhenCreated {
            // Only UpdatePartner and Refresh are handled. Other events are ignored, and a Refresh
            // with fromScheme true causes no reload.
            paymentEventBus.subscribeRawEvent { event: BuildEvent ->
                when (event) {
                    is CouponEvent.UpdatePartner -> viewModel.searchPartner(event.partner)
                    is CouponEvent.Refresh -> { if (!event.fromScheme) viewModel.reload() }
                }
            }
        }

        launchWhenCreated {
            // combine emits nothing until all four flows have emitted at least once. After that,
            // any emission re-sends the latest non-empty partner event, but only while the country
            // is domestic. debounce keeps only the last value in a burst: if reloadFlow and
            // backgroundFlow emit 50 ms apart, one search runs 200 ms after the second.
            combine(
                viewModel.partnerSearchEvents.filter { it.isNotEmpty() },
                payAppCountryMediator.countryFlow.filter { it.isDomestic },
                viewModel.reloadFlow,
                viewModel.backgroundFlow
            ) { event, _, _, _ ->
                event
            }.debounce(debounceMillis)
                .collect { coords ->
                    viewModel.searchNearbyAndBenefit(coords)
                }
        }

        launchWhenCreated {
            var old = appStateProvider.stateFlow.value
            appStateProvider.stateFlow
                .collect { new ->
                    val isForeground = old == AppState.BACKGROUND && new != AppState.BACKGROUND
                    if (isForeground) {
                        viewModel.reload()
                    }

                    // Updated after every value, so each comparison uses the state seen
                    // immediately before.
                    old = new
                }
        }

        launchWhenCreated {
            // Each domestic country emission starts a fresh lookup from a newly obtained camera
            // position. Non-domestic values are dropped here.
            payAppCountryMediator.countryFlow
                .filter { it.isDomestic }
                .collect { country ->
                    viewModel.nearbyAndBenefitUpdate(CameraPositionModel.obtainCameraPositionModel())
                }
        }

        launchWhenResumed {
            combine(
                viewModel.nearbyCouponsFlow,
                viewModel.benefitsFlow
            ) { nearby, benefits ->
                if (nearby == null || benefits == null) null else nearby to benefits
            }.collect { data ->
                // 가맹점 또는 유저 위치관련 상태 변경시 혜택페이지도 업데이트 필요
                if (data != null) paymentEventBus.produceEvent(lifecycleScope, CouponEvent.Refresh(fromScheme = false))
            }
        }

        repeatWhenResumed {
            viewModel.selectedTabFlow
                .filter { it == CouponBenefitsTab.BENEFIT }
                .collect {
                    // Light status-bar icons are set each time the BENEFIT tab is selected while
                    // resumed. Other tabs leave the setting unchanged here.
                    WindowCompat.getInsetsController(requireActivity().window, requireView())
                        .isAppearanceLightStatusBars = true
                }
        }
    }

    companion object {
        /**
         * Debounce window, in milliseconds, for the combined partner search above.
         */
        const val debounceMillis = 200L
    }

    /**
     * Passed to the Compose content as its action handler. Each action calls requireActivity(),
     * which throws IllegalStateException if the fragment is not attached.
     */
    private val listener = object : CouponBenefitsActions {
        override fun openUrlInApp(url: String) {
            inAppBrowser.open(requireActivity(), url)
        }

        override fun onRetryClick() {
            val country = payAppCountryMediator.countryFlow.value
            val partner = viewModel.getPartner()
            // Domestic users get the merchant list bottom sheet through the bus. Other countries
            // open the offline usage page built from the partner and the country code.
            if (country.isDomestic) {
                paymentEventBus.produceEvent(lifecycleScope, CouponEvent.OpenMerchantListBottomSheet)
            } else {
                inAppBrowser.open(
                    requireActivity(),
                    couponWebPageRouter.usageOfflineUrl(partner, country.countryCode),
                )
            }
        }

        override fun onCloseClick() {
            // Opens the coupon home, passing whether nearby is enabled.
            inAppBrowser.open(
                requireActivity(),
                couponWebPageRouter.couponHomeUrl(viewModel.isNearbyEnabled())
            )
        }

        override fun onBackClick() {
            // Opens the payment benefit page, passing the same nearby flag as onCloseClick.
            inAppBrowser.open(
                requireActivity(),
                couponWebPageRouter.paymentBenefitUrl(viewModel.isNearbyEnabled())
            )
        }

        override fun onLoginClick() {
            inAppBrowser.open(requireActivity(), couponWebPageRouter.attractionListUrl())
        }

        override fun openUrl(url: String) {
            // Same navigation as openUrlInApp: both hand the URL unchanged to the in-app browser.
            inAppBrowser.open(requireActivity(), url)
        }
    }
}
