/*
 * Routes incoming feature navigation events for the payment screen. handleFeatureNavEvent switches
 * on the event name and hands off to handlers for card lists, QR pay variants, MST, membership,
 * transport, coupons and the currency calculator. Each handler reads its arguments from the
 * event's argsBundle and saves the chosen default tab and last-used card through the preference
 * repositories. Handlers also switch the country through the country mediator and ask the screen
 * to reselect its tab by posting ForceSelectCurrentTab on the event bus. bindScreen must run
 * before any event, because every handler reads lateinit fields that only bindScreen sets.
 */
package com.pririnor.payapp.feature.pay.ui.scheme

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import apiroute2.ApiRouterFacade
import app.di.providers.PayAppCountryMediator
import javax.inject.Inject
import app.event.CouponEvent
import app.event.PaymentEvent
import app.webview.nav.CommonStaticUrl
import app.webview.nav.WebViewNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import logging.Logger
import app.nav.spec.FeatureNavSpecMembership
import app.nav.spec.FeatureNavSpecMst
import app.nav.spec.QrNavSpec
import country.Country
import app.apiroute.config.RuntimeScopeMarker
import androidx.activity.result.ActivityResultLauncher
import com.pririnor.payapp.common.app.countrycode.LastOverseasCountryAndTab
import com.pririnor.payapp.common.app.countrycode.PayAppCountryRefresher
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.membership.ui.compose.MembershipFragment
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
import com.pririnor.payapp.feature.pay.ui.transport.TransportEntryProvider
import com.pririnor.payapp.feature.pay.ui.transport.TransportPermissionTransferBottomSheetFragment
import com.pririnor.welritec.core.extension.launchWhenStarted
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityInput
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityOptions

/**
 * Collaborators come in through injection, while screen-bound objects arrive later through
 * bindScreen, so an instance acts on whichever fragment bound it last.
 */
class PaymentSchemeProcessor @Inject constructor(
    private val inAppBrowser: WebViewNavigator,
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val paymentEventBus: PaymentEventBus,
    private val featureNavigator: FeatureNavigator,
    private val payAppCountryMediator: PayAppCountryMediator,
    private val payAppCountryRefresher: PayAppCountryRefresher,
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade,
) {

    /**
     * Set only by bindScreen; reading any of these five before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentViewModel
    private lateinit var currentFragment: Fragment
    private lateinit var transportEntryProvider: TransportEntryProvider
    private lateinit var transportResultLauncher: ActivityResultLauncher<TransportActivityInput>
    private lateinit var paymentRecyclerView: PaymentRecyclerView

    /**
     * Both flags default to false when absent. If the agreement is already stored, transport
     * starts at once; otherwise the agreement sheet is shown and transport starts only if its
     * result reports agreement.
     */
    private fun handleTransportNavEvent(navEvent: FeatureNavEvent) {
        val isLandToManage =
            navEvent.argsBundle.getBoolean("keyLandToManage", false)
        val islandToPowerOptimizationSetting =
            navEvent.argsBundle.getBoolean("keyLandToPowerOptimizationSetting", false)

        val fragmentManager = currentFragment.childFragmentManager

        if (paymentPreferencesRepository.isTransportPermissionTransferAgreed()) {
            enterTransport(isLandToManage, islandToPowerOptimizationSetting)
        } else {
            // The listener is registered before the sheet is shown, so the sheet's result cannot
            // arrive with no listener, and it is tied to currentFragment's lifecycle.
            fragmentManager.setFragmentResultListener(
                "request_key_agreement",
                currentFragment,
            ) { _, bundle ->
                if (bundle.getBoolean("param_agreement")) {
                    // Uses the flags captured when the event arrived, not values read again at
                    // result time.
                    enterTransport(isLandToManage, islandToPowerOptimizationSetting)
                }

                // Cleared whether or not the user agreed, so a declined sheet leaves no listener
                // behind to react to a later event's result.
                fragmentManager.clearFragmentResultListener("request_key_agreement")
            }
            TransportPermissionTransferBottomSheetFragment.show(fragmentManager)
        }
    }

    /**
     * The three calls before the when run for every event, including names that match no branch;
     * an unmatched name changes nothing else.
     */
    fun handleFeatureNavEvent(navEvent: FeatureNavEvent) {
        val context = currentFragment.requireContext()
        Logger.d("handleFeatureNavEvent: $navEvent")

        featureNavigator.release()

        // Automatic country refresh stays off from here on; only showNearbyMerchant with
        // forceRefresh and the "defaultPay" QR branch turn it back on.
        payAppCountryRefresher.disallowRefreshingCountry()
        viewModel.setSchemeProcessing(true)

        when (navEvent.name) {
            "NPayAddingCard" -> {
                handleNPayNavEvent(navEvent)
                CardListBottomSheetFragment.show(
                    currentFragment.childFragmentManager,
                    PaymentServiceType.DOMESTIC_QRCODE,
                    CardListBottomSheetFragment.OpenMode.ADDING_CARD,
                )
                return
            }

            "NPayManagingCard" -> {
                handleNPayNavEvent(navEvent)
                CardListBottomSheetFragment.show(
                    currentFragment.childFragmentManager,
                    PaymentServiceType.DOMESTIC_QRCODE,
                    CardListBottomSheetFragment.OpenMode.MANAGING_CARD,
                )
                return
            }

            "MstAddingCard" -> {
                // Opens the MST card list instead of DOMESTIC_QRCODE, after handleMstNavEvent has
                // stored the MST tab and card.
                handleMstNavEvent(context, navEvent)
                CardListBottomSheetFragment.show(
                    currentFragment.childFragmentManager,
                    PaymentServiceType.MST,
                    CardListBottomSheetFragment.OpenMode.ADDING_CARD,
                )
                return
            }

            "MstManagingCard" -> {
                handleMstNavEvent(context, navEvent)
                CardListBottomSheetFragment.show(
                    currentFragment.childFragmentManager,
                    PaymentServiceType.MST,
                    CardListBottomSheetFragment.OpenMode.MANAGING_CARD,
                )
                return
            }

            "Qr" -> {
                // Only the Qr and MST branches scroll the list back to the payment view and
                // refresh coupons once their handler has updated state.
                handleQrNavEvent(context, navEvent)
                scrollPaymentListToTop()
            }

            "Membership" -> handleMembershipNavEvent(context, navEvent)
            "MST" -> {
                handleMstNavEvent(context, navEvent)
                scrollPaymentListToTop()
            }

            "Transport" -> handleTransportNavEvent(navEvent)
            "Coupon" -> postCouponEvent()
            "CurrencyCalculator" -> handleCurrencyCalculatorNavEvent(context)
        }
    }

    /**
     * "showQRCode" and "showBarcode" mark the view model completed; any other value, including the
     * fallback callers pass when the bundle has no code type, only hides loading.
     */
    private fun handleCodeTypeAction(codeTypeAction: String) {
        when (codeTypeAction) {
            "showQRCode", "showBarcode" -> {
                viewModel.markCompleted()
            }

            else -> {
                viewModel.hideLoading()
            }
        }
    }

    /**
     * post queues the scroll to run later on the view's thread, after the current handling
     * returns, while the coupon refresh with animation is emitted straight away.
     */
    private fun scrollPaymentListToTop() {
        paymentRecyclerView.post {
            scrollToPaymentView()
        }
        paymentEventBus.emitEvents(CouponEvent.Refresh(triggerAnimation = true))
    }

    private fun scrollToPaymentView() {
        paymentRecyclerView.scrollToPosition(PaymentScreenType.PAYMENT_VIEW.position)
    }

    /**
     * Acts only when the default country is overseas, saving its country code together with the
     * current overseas tab's key. Callers run it before they change the overseas tab or switch
     * country, so it records the state being left.
     */
    private fun refreshOverseasCountryTab() {
        val country = payAppCountryMediator.getDefaultCountry()
        if (country.isDomestic.not()) {
            payAppCountryRefresher.saveCountryAndTab(
                LastOverseasCountryAndTab(
                    countryCode = country.countryCode,
                    tabKey = appCommonPreferenceRepository.getDefaultOverseasPaymentTab().key,
                ),
            )
        }
    }

    /**
     * Saves the last-used card looked up by cid, then marks the view model's current NPay card as
     * selected in memory.
     */
    private fun bindCard(viewModel: PaymentViewModel, cardCid: String) {
        // 파라미터가 있을 경우만 대체한다.
        if (cardCid.isNotEmpty()) {
            paymentPreferencesRepository.saveLastUsedCard(viewModel.getCardDetail(cardCid).lastUsedCard)
            paymentInMemoryRepository.setSelectedPaymentCard(viewModel.currentNPayCard)
        }
    }

    /**
     * Same pattern for MST, using the MST preference slot and the view model's currentPayment. An
     * empty cid, which is the MST handler's fallback, leaves both untouched.
     */
    private fun bindCardForMst(viewModel: PaymentViewModel, cardCid: String) {
        if (cardCid.isNotEmpty()) {
            paymentPreferencesRepository.saveMstLastUsedCard(
                viewModel.getCardDetail(cardCid).lastUsedCard,
            )
            paymentInMemoryRepository.setSelectedPaymentCard(viewModel.currentPayment)
        }
    }

    /**
     * With forceRefresh, country refresh is allowed again and run before the country is read. A
     * domestic country gets the in-app nearby merchant sheet; any other country gets a web page.
     */
    private fun showNearbyMerchant(forceRefresh: Boolean = false, partner: String = "") {
        if (forceRefresh) {
            payAppCountryRefresher.allowRefreshingCountry()
            payAppCountryRefresher.refreshCurrentCountry()
        }

        val country = payAppCountryMediator.refreshCountry()
        if (country.isDomestic) {
            NearbyMerchantListBottomSheetFragment.show(currentFragment.childFragmentManager)
        } else {
            // The base URL comes from two router keys plus a path; CommonStaticUrl then adds the
            // country code and partner code, where the partner may be empty.
            val baseUrl = appBaseApiRouterAccessor.buildResourceUrl(
                "common-app-base-url",
                "new-mobile-page-url",
                "usage/offline",
            )
            val url = CommonStaticUrl.buildUrl(baseUrl, country.countryCode, partner)
            Logger.d("showNearByMerchant: $url")
            inAppBrowser.openWithReferer(currentFragment.requireContext(), url)
        }
    }

    /**
     * Only three services map to a tab; any other value yields null, and the caller then keeps the
     * stored overseas tab.
     */
    private fun PayMethodService.toDefaultPaymentTab(): DefaultPaymentTab? {
        return when (this) {
            PayMethodService.ALIPAY -> DefaultPaymentTab.ALIPAY
            PayMethodService.UNIONPAY -> DefaultPaymentTab.UNIONPAY
            PayMethodService.GLN -> DefaultPaymentTab.GLN
            else -> null
        }
    }

    /**
     * Must be called again whenever the screen is recreated, since the stored fragment and view
     * model would otherwise be stale ones.
     */
    fun bindScreen(
        viewModel: PaymentViewModel,
        currentFragment: Fragment,
        paymentRecyclerView: PaymentRecyclerView,
        transportEntryProvider: TransportEntryProvider,
        transportResultLauncher: ActivityResultLauncher<TransportActivityInput>,
    ) {
        this.viewModel = viewModel
        this.currentFragment = currentFragment
        this.paymentRecyclerView = paymentRecyclerView
        this.transportEntryProvider = transportEntryProvider
        this.transportResultLauncher = transportResultLauncher
    }

    /**
     * Launched in the fragment's lifecycleScope, so the start is cancelled if the fragment is
     * destroyed before it completes.
     */
    private fun enterTransport(landToManage: Boolean, landToPowerOptimizationSetting: Boolean) {
        currentFragment.lifecycleScope.launch {
            transportEntryProvider.start(
                transportResultLauncher,
                TransportActivityOptions(landToManage, landToPowerOptimizationSetting),
            )
        }
    }

    /**
     * Produced in the view model's scope rather than the fragment's.
     */
    private fun postCouponEvent() {
        paymentEventBus.produceEvent(viewModel.viewModelScope, CouponEvent.SelectCouponTab)
    }

    /**
     * Acts only for an overseas country whose entry in supportedAllCountriesMap has
     * supportsFxInquiry set. It waits while started for the first loaded estimate and then opens
     * the calculator exactly once, since take(1) ends collection. Domestic or unsupported
     * countries do nothing.
     */
    private fun handleCurrencyCalculatorNavEvent(context: Context) {
        val country = payAppCountryMediator.refreshCountry()
        if (country.isDomestic.not()) {
            val configurations = paymentInMemoryRepository.configurationsFlow.value
            val supportedCountry = configurations.supportedAllCountriesMap[country.countryCode]
            if (supportedCountry != null && supportedCountry.supportsFxInquiry) {
                currentFragment.launchWhenStarted {
                    viewModel.estimatedCurrencyFlow
                        .filter { estimatedCurrencyInfo -> estimatedCurrencyInfo.isLoaded }
                        .take(1)
                        .collect { estimatedCurrencyInfo ->
                            viewModel.openCurrencyCalculator(context, estimatedCurrencyInfo)
                        }
                }
            }
        }
    }

    /**
     * Clears the mediator's retrieved country before refreshCountry is called inside the
     * coroutine. A domestic result selects the bundle's cid or the current NPay card; an overseas
     * one suspends until configurations load. The returned Job is not awaited.
     */
    private fun handleDefaultCurrentCountryQrNavEvent(navEvent: FeatureNavEvent): Job = with(viewModel) {
        payAppCountryMediator.clearRetrievedCountry()
        viewModelScope.launch {
            handleCodeTypeAction(QrNavSpec.extractShowingCodeType(navEvent.argsBundle) ?: "")
            val country = payAppCountryMediator.refreshCountry()
            if (country.isDomestic) {
                applyCardSelection(QrNavSpec.extractCardCid(navEvent.argsBundle) ?: currentNPayCard.cid)
            } else {
                handleOverseasDefaultPay(this, country)
            }
        }
    }

    /**
     * Binds the card and stores QR_PAY as the default tab before asking the screen to reselect its
     * tab, so the reselect sees the new values.
     */
    private fun applyCardSelection(cardCid: String) {
        bindCard(viewModel, cardCid)
        appCommonPreferenceRepository.setDefaultPaymentTab(DefaultPaymentTab.QR_PAY)
        paymentEventBus.produceEvent(viewModel.viewModelScope, PaymentEvent.ForceSelectCurrentTab)
    }

    /**
     * The cid falls back to the current NPay card, so binding replaces the saved card even when
     * the bundle has none. Domestic: bind and force-select the tab. Overseas: bind, then switch
     * the country to domestic instead of force-selecting. The nearby merchant list opens last,
     * after the country is settled.
     */
    private fun handleNPayNavEvent(navEvent: FeatureNavEvent) {
        val isLandToNearbyPartnerList = QrNavSpec.extractRequestOpeningNearbyMerchant(navEvent.argsBundle)
        val codeType = QrNavSpec.extractShowingCodeType(navEvent.argsBundle) ?: ""
        val cardCid = QrNavSpec.extractCardCid(navEvent.argsBundle) ?: viewModel.currentNPayCard.cid

        appCommonPreferenceRepository.setDefaultPaymentTab(DefaultPaymentTab.QR_PAY)

        handleCodeTypeAction(codeType)
        refreshOverseasCountryTab()

        val country = payAppCountryMediator.refreshCountry()
        if (country.isDomestic == true) {
            bindCard(viewModel, cardCid)
            paymentEventBus.produceEvent(
                viewModel.viewModelScope,
                PaymentEvent.ForceSelectCurrentTab,
            )
        } else {
            bindCard(viewModel, cardCid)
            payAppCountryMediator.setCountry(Country.Domestic)
        }

        if (isLandToNearbyPartnerList) {
            showNearbyMerchant(forceRefresh = true)
        }
    }

    /**
     * A landing URL, when present, opens in the browser first; the membership sheet is shown in
     * every case, with the sequence read from the bundle.
     */
    private fun handleMembershipNavEvent(context: Context, navEvent: FeatureNavEvent) {
        val membershipSeq = FeatureNavSpecMembership.readDefaultMembershipSeq(navEvent.argsBundle)
        val landingUrl = FeatureNavSpecMembership.readLandingUrl(navEvent.argsBundle) ?: ""
        if (landingUrl.isNotEmpty()) {
            inAppBrowser.openWithReferer(context, landingUrl)
        }
        MembershipFragment.show(
            fragmentManager = currentFragment.childFragmentManager,
            defaultMembershipSeq = membershipSeq,
        )
    }

    /**
     * Mirrors the NPay handler for MST but stores the MST tab, uses the MST card slot with an
     * empty fallback, and opens the landing URL before any nearby merchant list.
     */
    private fun handleMstNavEvent(viewContext: Context, navEvent: FeatureNavEvent) {
        val isLandToNearbyPartnerList = FeatureNavSpecMst.readRequestOpeningNearbyMerchant(navEvent.argsBundle)
        val cardCid = FeatureNavSpecMst.readDefaultCardCid(navEvent.argsBundle) ?: ""
        val landingUrl = FeatureNavSpecMst.readLandingUrl(navEvent.argsBundle) ?: ""

        refreshOverseasCountryTab()

        appCommonPreferenceRepository.setDefaultPaymentTab(DefaultPaymentTab.MST)

        val country = payAppCountryMediator.refreshCountry()
        if (country.isDomestic == true) {
            bindCardForMst(viewModel, cardCid)
            paymentEventBus.produceEvent(
                viewModel.viewModelScope,
                PaymentEvent.ForceSelectCurrentTab,
            )
        } else {
            bindCardForMst(viewModel, cardCid)
            payAppCountryMediator.setCountry(Country.Domestic)
        }

        if (landingUrl.isNotEmpty()) {
            inAppBrowser.openWithReferer(viewContext, landingUrl)
        }

        if (isLandToNearbyPartnerList) {
            showNearbyMerchant(forceRefresh = true)
        }
    }

    // 국가 설정 -> 해외 스킴 -> 결제하기 탭
    //   알리페이, 유니온페이, glg가 선택되어 있는데, 해당 국가가 아닌 다른 스킴이 들어온 경우 -> 국가 설정을 해당 국가로 변경하고, 결제하기 탭을 열어주기
    private fun handleOverseasNavEvent(navEvent: FeatureNavEvent) {
        // For example, a country parameter differing from the default records the default as the
        // last overseas country. If payType is "alipay", the overseas tab becomes ALIPAY and
        // partnerCode becomes "ALIPAYPLUS". A country that differs from the refreshed one then
        // becomes the current country.
        val isLandToNearbyPartnerList = QrNavSpec.extractRequestOpeningNearbyMerchant(navEvent.argsBundle)
        val payType = QrNavSpec.extractPayType(navEvent.argsBundle) ?: ""
        val codeType = QrNavSpec.extractShowingCodeType(navEvent.argsBundle) ?: ""
        val country = QrNavSpec.extractCountry(navEvent.argsBundle) ?: ""
        val defaultCountry = payAppCountryMediator.getDefaultCountry()

        handleCodeTypeAction(codeType)

        // A missing country parameter, or one equal to the default country, clears the saved last
        // overseas country and tab instead.
        if (country.isNotEmpty() && defaultCountry.countryCode != country) {
            refreshOverseasCountryTab()
        } else {
            appCommonPreferenceRepository.setLastOverseasCountryAndTab(null)
        }

        when (payType) {
            "alipay" -> {
                appCommonPreferenceRepository.setDefaultOverseasPaymentTab(DefaultPaymentTab.ALIPAY)
            }

            "unionpay" -> {
                appCommonPreferenceRepository.setDefaultOverseasPaymentTab(DefaultPaymentTab.UNIONPAY)
            }

            "gln" -> {
                appCommonPreferenceRepository.setDefaultOverseasPaymentTab(DefaultPaymentTab.GLN)
            }
        }

        // Derived from the stored tab, so an unknown payType yields the partner code of whatever
        // overseas tab was stored before, or "" if it is not one of the three.
        val partnerCode = when (appCommonPreferenceRepository.getDefaultOverseasPaymentTab()) {
            DefaultPaymentTab.ALIPAY -> "ALIPAYPLUS"
            DefaultPaymentTab.UNIONPAY -> "UNIONPAY"
            DefaultPaymentTab.GLN -> "GLN"
            else -> ""
        }

        if (country.isNotEmpty()) {
            if (country == payAppCountryMediator.refreshCountry().countryCode) {
                Logger.d("country is not empty: forceselecttab")
                paymentEventBus.produceEvent(viewModel.viewModelScope, PaymentEvent.ForceSelectCurrentTab)
            } else {
                Logger.d("country is not empty: change country")
                payAppCountryMediator.setCountry(Country.from(country))
            }
        } else {
            // 국가 파라미터가 없고 해외 국가로 설정되어 있으면 현재 탭을 강제로 선택한다.
            if (!payAppCountryMediator.refreshCountry().isDomestic) {
                paymentEventBus.produceEvent(viewModel.viewModelScope, PaymentEvent.ForceSelectCurrentTab)
            }
        }

        if (isLandToNearbyPartnerList) {
            // A refresh is forced only when no country parameter came in; otherwise the country
            // set above is used as it is.
            showNearbyMerchant(forceRefresh = country.isEmpty(), partner = partnerCode)
        }
    }

    /**
     * Suspends until the first configurations with a non-empty country map arrive. It then sets
     * the country's default overseas tab when one maps, and posts ForceSelectCurrentTab in the
     * given scope either way.
     */
    private suspend fun handleOverseasDefaultPay(coroutineScope: CoroutineScope, country: Country) {
        paymentInMemoryRepository.configurationsFlow
            .filter { configurations -> configurations.supportedAllCountriesMap.isNotEmpty() }
            .take(1)
            .collect { overseasConfigs ->
                val defaultPaymentTab = overseasConfigs.defaultPayInfo.countryCodePayServiceMap[country.countryCode]
                    ?.toDefaultPaymentTab()
                if (defaultPaymentTab != null) {
                    appCommonPreferenceRepository.setDefaultOverseasPaymentTab(defaultPaymentTab)
                }
                paymentEventBus.produceEvent(coroutineScope, PaymentEvent.ForceSelectCurrentTab)
            }
    }

    /**
     * The three overseas pay types share one handler; "saved" picks NPay or overseas by the
     * current country; any other payType only logs and opens the landing URL. The landing URL
     * opens after the pay handler has run.
     */
    private fun handleQrNavEvent(viewContext: Context, navEvent: FeatureNavEvent) {
        val payType = QrNavSpec.extractPayType(navEvent.argsBundle) ?: ""
        val codeType = QrNavSpec.extractShowingCodeType(navEvent.argsBundle) ?: ""
        val cardCid = QrNavSpec.extractCardCid(navEvent.argsBundle) ?: ""
        val landingUrl = QrNavSpec.extractLandingUrl(navEvent.argsBundle) ?: ""

        when (payType) {
            "alipay" -> {
                handleOverseasNavEvent(navEvent)
            }

            "unionpay" -> {
                handleOverseasNavEvent(navEvent)
            }

            "gln" -> {
                handleOverseasNavEvent(navEvent)
            }

            "npay" -> {
                handleNPayNavEvent(navEvent)
            }

            "saved" -> {
                if (payAppCountryMediator.refreshCountry().isDomestic) {
                    handleNPayNavEvent(navEvent)
                } else {
                    handleOverseasNavEvent(navEvent)
                }
            }

            "defaultPay" -> {
                // Turns country refresh back on, which handleFeatureNavEvent had switched off,
                // before the coroutine refreshes the country.
                payAppCountryRefresher.allowRefreshingCountry()
                handleDefaultCurrentCountryQrNavEvent(navEvent)
            }
        }

        Logger.d("handleFeatureNavPayEvent: codeType: $codeType, $cardCid")

        if (landingUrl.isNotEmpty()) {
            inAppBrowser.openWithReferer(viewContext, landingUrl)
        }
    }
}
