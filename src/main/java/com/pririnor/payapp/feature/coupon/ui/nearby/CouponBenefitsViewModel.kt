/*
 * Holds the state of the coupon benefits screen: the selected tab, popular benefits, nearby coupon
 * groups, the queried partner and country, and flags for visibility, reload and return from
 * background, each kept in a private MutableStateFlow and exposed read-only. initialize fills the
 * partners-per-country map, first from the device and then from the server. searchNearbyAndBenefit
 * refreshes the country, leaves the skeleton tab, and launches the nearby and popular benefit
 * loads side by side. The partner comes from the replayed last value of partnerSearchRequests.
 * Load failures are logged and become error states with empty data, or a toast event, and are not
 * rethrown.
 */
package com.pririnor.payapp.feature.coupon.ui.nearby

import app.agreement.Agreement
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.coupon.LastCouponBenefitsTabAndCountry
import com.pririnor.payapp.common.app.location.LocationAccessStatus
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.app.location.support.DevLocationProvider
import com.pririnor.payapp.common.app.location.support.LocationResult
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitErrorWithData
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponListItem
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponGroupList
import com.pririnor.payapp.feature.coupon.core.domain.usecase.AgreeLocationTermsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.FetchCouponUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetLocalSupportingPartnersUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetPopularBenefitsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetSupportingPartnersUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SearchCouponsUseCase
import com.pririnor.payapp.feature.coupon.ui.nearby.common.CouponBenefitsTab
import country.Country
import dagger.hilt.android.lifecycle.HiltViewModel
import app.event.CouponEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import app.di.providers.PayAppCountryMediator
import app.payment.partner.PartnerCodes
import resources.R

/**
 * Every load runs in viewModelScope, so a request still in flight is cancelled when the ViewModel
 * is cleared.
 */
@HiltViewModel
class CouponBenefitsViewModel @Inject constructor(
    private val inAppBrowser: WebViewNavigator,
    private val getPopularBenefitsUseCase: GetPopularBenefitsUseCase,
    private val getSupportingPartnersUseCase: GetSupportingPartnersUseCase,
    private val getLocalSupportingPartnersUseCase: GetLocalSupportingPartnersUseCase,
    private val getNearbyCouponsUseCase: SearchCouponsUseCase,
    private val getLocationTermsAgreementUseCase: FetchCouponUseCase,
    private val agreeLocationTermsUseCase: AgreeLocationTermsUseCase,
    private val payAppCountryMediator: PayAppCountryMediator,
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    private val paymentEventBus: PaymentEventBus,
    private val locationManager: LocationManager,
    private val devLocationResultProvider: DevLocationProvider,
) : ViewModel() {
    companion object {
        /**
         * Passed as the limit of each nearby coupon search.
         */
        const val MAX_ITEM_COUNT = 15
        /**
         * Seeds partnerState until the first updateNearbyCouponData call replaces it.
         */
        const val DEFAULT_PARTNER = "내 주변"
    }

    /**
     * Starts at SKELETON; searchNearbyAndBenefit changes the tab only while it is still SKELETON,
     * so a tab already chosen survives later searches.
     */
    private val selectedTabState = MutableStateFlow(CouponBenefitsTab.SKELETON)
    val selectedTabFlow = selectedTabState.asStateFlow()

    private val benefitsState = MutableStateFlow(
        UiDataState(emptyList<CouponListItem>(), syncState = SyncState.Idle)
    )
    val benefitsFlow = benefitsState.asStateFlow()

    private val visibleState = MutableStateFlow(false)
    val visibleFlow = visibleState.asStateFlow()

    /**
     * With replay 1 the last searched partner stays readable through getPartner, and with
     * DROP_OLDEST tryEmit never fails, so searchPartner always stores the newest partner.
     */
    private val partnerSearchRequests = MutableSharedFlow<String>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val partnerSearchEvents = partnerSearchRequests.asSharedFlow()

    private val nearbyCouponsState = MutableStateFlow(
        UiDataState(NearbyCouponGroupList(emptyList()), syncState = SyncState.Idle)
    )
    val nearbyCouponsFlow = nearbyCouponsState.asStateFlow()

    // To keep track of country codes and their compatible partners
    private val partnersByCountry = MutableStateFlow(mapOf<String, List<String>>())

    // The current country for the tab being shown
    private val countryState = MutableStateFlow<Country>(Country.Domestic)
    val countryFlow = countryState.asStateFlow()

    // Keeps track of the last used partner and country code
    private val lastQueryState = MutableStateFlow<Pair<String, String>?>(null)

    // To signal nearby coupons tab to reload data
    private val reloadState = MutableStateFlow(false)
    val reloadFlow = reloadState.asStateFlow()

    // To signal whether the app is going from background to foreground
    private val backgroundState = MutableStateFlow(false)
    val backgroundFlow = backgroundState.asStateFlow()

    // Separate state for checking partner change
    private val partnerState = MutableStateFlow(DEFAULT_PARTNER)
    val partnerFlow = partnerState.asStateFlow()

    // Checks if the query (partner and country) used for the last request has changed or not,
    // and stores the new one if it has
    fun updateLastQuery(partner: String, country: Country): Boolean =
        (partner to country.countryCode).let { pair ->
            (lastQueryState.value == pair).not().also { isChanged ->
                if (isChanged) lastQueryState.value = pair
            }
        }

    fun updateNearbyCouponData(
        partner: String? = null,
        locationAccessStatus: LocationAccessStatus,
    ) = viewModelScope.launch {
        // Marks the nearby list as loading before any lookup, so the UI shows progress even when
        // the search fails quickly.
        nearbyCouponsState.emitInProgress()

        val partnerToUse = partner ?: getPartner()
        // Set before the request, so partnerFlow shows the requested partner even if the search
        // then fails.
        partnerState.value = partnerToUse

        runCatching {
            // Coordinates are sent only when the location result is Located; for any other status
            // latitude and longitude are null and the search still runs. The country code comes
            // from countryState, so setCountry must run first for a fresh country.
            getNearbyCouponsUseCase.execute(
                SearchCouponsUseCase.Param(latitude = (locationAccessStatus.locationResult as? LocationResult.Located)?.lat?.toString(), longitude = (locationAccessStatus.locationResult as? LocationResult.Located)?.lng?.toString(), partner = partnerToUse, country = countryState.value.countryCode, limit = MAX_ITEM_COUNT)
            )
        }.onSuccess { nearbyCoupons ->
            nearbyCouponsState.emitDataWithSyncState(nearbyCoupons, SyncState.Idle)
        }.onFailure { exception ->
            nearbyCouponsState.emitErrorWithData(NearbyCouponGroupList(emptyList()), exception)
            // On failure the state carries an empty group list together with the exception instead
            // of the previous coupons.
            Logger.d("getNearbyCouponList failed $exception")
        }
    }

    /**
     * On success the location manager gets the default agreement; on failure the user sees a toast
     * through the event bus and no state here changes.
     */
    fun agreeLocationTerms() = viewModelScope.launch {
        runCatching {
            agreeLocationTermsUseCase.execute()
        }.onSuccess {
            locationManager.setDefaultAgreement()
        }.onFailure { exception ->
            paymentEventBus.emitEvents(CouponEvent.ShowToast(R.string.location_terms_agreement_failed))
            Logger.d("agreeLocationTerms failed $exception")
        }
    }

    /**
     * Returns an empty string until searchPartner has been called at least once.
     */
    fun getPartner(): String =
        partnerSearchRequests.replayCache.firstOrNull() ?: ""

    fun getLastTabAndCountry() = appCommonPreferenceRepository.getLastCouponBenefitsTabAndCountry()

    fun getLocalSupportingPartners() = viewModelScope.launch {
        runCatching {
            // This and getSupportingPartners write the same map; initialize runs this one first, so
            // the server map wins, and a failure keeps the previous map.
            getLocalSupportingPartnersUseCase.execute()
        }.onSuccess { partnersByCountryByCountry ->
            partnersByCountry.value = partnersByCountryByCountry
        }.onFailure { exception ->
            Logger.d("getLocalSupportingPartners failed $exception")
        }
    }

    /**
     * The location manager always receives an agreement: the fetched one, or
     * Agreement.getDefault() when the fetch fails.
     */
    fun getLocationTermsAgreement(onComplete: () -> Unit) = viewModelScope.launch {
        runCatching {
            getLocationTermsAgreementUseCase.execute()
        }.onSuccess { locationAgreement ->
            locationManager.updateAgreement(locationAgreement)
        }.onFailure { exception ->
            locationManager.updateAgreement(Agreement.getDefault())
            Logger.d("getLocationTermsAgreement failed $exception")
        }
        // When the replayed partner is already non-blank, onComplete runs at once; otherwise the
        // coroutine suspends until searchPartner emits a non-blank value, and onComplete is never
        // called if that does not happen before the scope is cancelled.
        if (getPartner().isBlank()) {
            partnerSearchEvents.filter { it.isNotBlank() }.first() // Wait till valid partner to reach response below
        }
        onComplete()
    }

    fun getPopularBenefits(partner: String? = null) = viewModelScope.launch {
        runCatching {
            benefitsState.emitInProgress()
            // The country is refreshed on every call, so a country change between calls is picked
            // up here.
            val country = payAppCountryMediator.refreshCountry()
            val partnerToUse = partner ?: getPartner()

            // Determines availability of service in given country
            (if (country.isDomestic || partnersByCountry.value[country.countryCode]?.contains(partnerToUse) == true) {
                // Domestic countries always query; elsewhere the partner must be listed for that
                // country code. Example: with map {"XX": ["A"]}, partner "A" in country "XX"
                // queries, while partner "B" or a code missing from the map gives null, which
                // orEmpty turns into an empty list emitted as Idle data, not as an error.
                getPopularBenefitsUseCase.execute(
                    GetPopularBenefitsUseCase.Param(partner = partnerToUse, countryCode = country.countryCode)
                )
            } else null).orEmpty()
        }.onSuccess { uiItems ->
            benefitsState.emitDataWithSyncState(uiItems, SyncState.Idle)
        }.onFailure { exception ->
            benefitsState.emitErrorWithData(emptyList(), exception)
            Logger.d("getPopularBenefits failed $exception")
        }
    }

    /**
     * Replaces the whole map on success; a failure leaves the map from the local load in place.
     */
    fun getSupportingPartners() = viewModelScope.launch {
        runCatching {
            getSupportingPartnersUseCase.execute()
        }.onSuccess { partnersByCountryByCountry ->
            partnersByCountry.value = partnersByCountryByCountry
        }.onFailure { exception ->
            Logger.d("getSupportingPartners failed $exception")
        }
    }

    /**
     * Nearby coupons are offered only in the domestic country, checked against a freshly refreshed
     * country each time.
     */
    fun isNearbyEnabled() = payAppCountryMediator.refreshCountry().isDomestic

    /**
     * For any partner exactly one branch holds: a domestic country accepts partners outside
     * PartnerCodes.externalPartners, and any other country accepts only partners inside it.
     */
    fun isPartnerSupported(
        partner: String,
        country: Country,
    ) = if (country.isDomestic)
        partner !in PartnerCodes.externalPartners
    else
        partner in PartnerCodes.externalPartners

    fun openUrl(
        context: Context,
        url: String,
    ) {
        inAppBrowser.openWithReferer(context, url)
    }

    fun onCloseClicked() {
        // Closing asks listeners on the event bus to refresh the benefits layout.
        paymentEventBus.emitEvents(CouponEvent.RefreshCouponBenefitsLayout)
    }

    fun requestLocation() {
        // Hands the retry to the location manager; the next location result is not read here.
        locationManager.requestLockRetry()
    }

    fun clearPreferences() {
        // Only the saved tab is cleared; getLastTabAndCountry reads what saveLastTabAndCountry
        // stored.
        appCommonPreferenceRepository.clearCouponBenefitsTab()
    }

    /**
     * Both outcomes run the nearby search with the last searched partner; after a failure the
     * status is usually not Located, so the search goes out without coordinates.
     */
    fun requestLocationAccess(fragment: Fragment) {
        locationManager.requestLocationData(
            fragment = fragment,
            onSuccess = { locationAccessStatus ->
                updateNearbyCouponData(locationAccessStatus = locationAccessStatus)
            },
            onFailure = { locationAccessStatus ->
                updateNearbyCouponData(locationAccessStatus = locationAccessStatus)
            },
        )
    }

    fun postNavigationEvent() {
        paymentEventBus.emitEvents(CouponEvent.ShowToast(R.string.coupon_navigation_notice))
    }

    fun setBackgroundState(isBackgroundToForeground: Boolean) {
        backgroundState.value = isBackgroundToForeground
    }

    fun setVisible(isVisible: Boolean) {
        visibleState.value = isVisible
    }

    fun setCountry(country: Country) {
        countryState.value = country
    }

    fun saveLastTabAndCountry(
        tab: String,
        countryCode: String,
        partner: String,
    ) {
        // Tab, country code and partner are stored together as one value.
        appCommonPreferenceRepository.setLastCouponBenefitsTabAndCountry(
            lastTabAndCountry = LastCouponBenefitsTabAndCountry(
                tab = tab,
                countryCode = countryCode,
                partner = partner
            )
        )
    }

    fun setNeedReload(needReload: Boolean) {
        reloadState.value = needReload
    }

    fun searchPartner(partner: String) {
        // A non-blank partner here also resumes any getLocationTermsAgreement call waiting for
        // one.
        partnerSearchRequests.tryEmit(partner)
    }

    // Tab selection
    fun selectTab(tab: CouponBenefitsTab) {
        selectedTabState.value = tab
    }

    /** Loads the partners each country supports, from the device first and then from the server. */
    fun initialize() {
        // join makes the local map land before the server request starts, so a successful server
        // result is written last.
        viewModelScope.launch {
            getLocalSupportingPartners().join()
            getSupportingPartners()
        }
    }

    /**
     * Reads the location terms agreement, then looks up nearby coupons and benefits for the
     * searched partner. The lists do not use the map camera position.
     */
    fun nearbyAndBenefitUpdate(cameraPosition: CameraPositionModel) = getLocationTermsAgreement {
        // getPartner is read inside the callback, after the wait, so the search uses a non-blank
        // partner.
        searchNearbyAndBenefit(getPartner())
    }

    /**
     * Marks the card as needing a reload: the fragment's combined search runs again the first time;
     * a reload asked again (the card's own Refresh after its data changed) changes nothing.
     */
    fun reload() = setNeedReload(true)

    /**
     * Uses the last searched partner, since no partner is passed.
     */
    fun loadPopularBenefits() = getPopularBenefits()

    /**
     * Searches nearby coupons and popular benefits of [partner] in the current country; the
     * skeleton tab gives way to the coupon tab where nearby is enabled, else to the benefit tab.
     */
    fun searchNearbyAndBenefit(partner: String) {
        // The country must be stored before updateNearbyCouponData, which reads the country code
        // from countryState.
        setCountry(payAppCountryMediator.refreshCountry())
        if (selectedTabState.value == CouponBenefitsTab.SKELETON) {
            selectTab(if (isNearbyEnabled()) CouponBenefitsTab.COUPON else CouponBenefitsTab.BENEFIT)
        }
        // Uses the location already held by the location manager and does not ask for a new fix.
        updateNearbyCouponData(partner, locationManager.locationState.value)
        // Both loads are separate coroutines, so the two lists can finish in either order.
        getPopularBenefits(partner)
    }
}
