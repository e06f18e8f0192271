/*
 * Holds the UI state for a nearby-merchant list that works in a domestic mode and an overseas
 * mode, each backed by its own StateFlows. In domestic mode, updateNearbyMerchantList fetches
 * merchants near a coordinate. It publishes the raw result to domesticMerchants and a truncated
 * copy to nearbyMerchants. In overseas mode, getOverseasMerchantCategories first checks the
 * partner against the in-memory country configuration, loads the categories and then chains into
 * getOverseasMerchants for the chosen category. Each load ends by switching bottomUiState to the
 * section that should be shown, and the open methods build URLs that are handed to the web view
 * navigator.
 */
package com.pririnor.payapp.feature.pay.ui.common.nearby

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apiroute.config.RuntimeScopeMarker
import app.payment.model.NPayNearbyMerchantRequest
import app.payment.model.NearbyMerchantEntity
import app.payment.model.OverseasMerchant
import app.payment.model.OverseasMerchantCategory
import app.webview.nav.CommonStaticUrl
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.common.support.setData
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryRequest
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantRequest
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayNearbyMerchantListUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasMerchantCategoriesUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetOverseasMerchantsUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import dagger.hilt.android.qualifiers.ApplicationContext
import merchant.MerchantFilter

@HiltViewModel
class NearbyMerchantListViewModel @javax.inject.Inject constructor(
    private val getNPayNearbyMerchantListUseCase: GetNPayNearbyMerchantListUseCase,
    private val getOverseasMerchantCategoriesUseCase: GetOverseasMerchantCategoriesUseCase,
    private val getOverseasMerchantsUseCase: GetOverseasMerchantsUseCase,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val inAppBrowser: WebViewNavigator,
    @ApplicationContext private val appContext: Context,
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade,
) : ViewModel() {
    /**
     * Null means no result yet for the current request, because every updateNearbyMerchantList
     * call resets it to null first. On failure it holds an entity with isSuccess false that
     * carries the throwable.
     */
    private val mutableDomesticMerchants = MutableStateFlow<NearbyMerchantEntity?>(null)
    val domesticMerchants = mutableDomesticMerchants.asStateFlow()

    /**
     * Starts Idle with DEFAULT data, while the overseas flows below start InProgress, so the
     * overseas sections show loading before their first fetch.
     */
    private val mutableNearbyMerchants = MutableStateFlow(UiDataState(NearbyMerchantEntity.DEFAULT, syncState = SyncState.Idle))
    val nearbyMerchants = mutableNearbyMerchants.asStateFlow()

    private val mutableOverseasCategories = MutableStateFlow(UiDataState(emptyList<OverseasMerchantCategory>(), syncState = SyncState.InProgress))
    val overseasCategories = mutableOverseasCategories.asStateFlow()

    private val mutableOverseasMerchants = MutableStateFlow(UiDataState(emptyList<OverseasMerchant>(), syncState = SyncState.InProgress))
    val overseasMerchants = mutableOverseasMerchants.asStateFlow()

    /**
     * Job of the latest getOverseasMerchants coroutine, kept so that a newer category request can
     * cancel an older one still running.
     */
    private var overseasMerchantsJob: Job? = null

    /**
     * Reset to "" and index 0 whenever categories reload, then set to the requested category once
     * its merchants start loading.
     */
    private val mutableSelectedCategoryId = MutableStateFlow("")
    val selectedCategoryId = mutableSelectedCategoryId.asStateFlow()

    private val mutableSelectedCategoryIdx = MutableStateFlow(0)
    val selectedCategoryIdx = mutableSelectedCategoryIdx.asStateFlow()

    private val mutableMerchantState = MutableStateFlow<MerchantFilter>(MerchantFilter.Idle)
    val merchantState = mutableMerchantState.asStateFlow()

    private val mutableBottomUiState = MutableStateFlow(BottomNearbyMerchantListUiState.SKELETON)
    val bottomUiState = mutableBottomUiState.asStateFlow()

    /**
     * Returns an empty string when the country code is missing from the configuration map or its
     * countryName is null.
     */
    fun getCountryName(countryCode: String): String {
        return paymentInMemoryRepository.configurationsFlow.value.supportedAllCountriesMap[countryCode]?.countryName.orEmpty()
    }

    /**
     * An unsupported partner only sets the bottom state to NONE and leaves the category and
     * selection state untouched. On success, the bottom state switches to OVERSEAS before the
     * merchant load finishes. A category failure never starts a merchant load.
     */
    fun getOverseasMerchantCategories(
        partner: String,
        countryCode: String,
        categoryId: String,
        categoryIdx: Int
    ) = viewModelScope.launch {
        runCatching {
            if (!isPartnerSupported(countryCode = countryCode, partner = partner)) {
                updateBottomUiState(BottomNearbyMerchantListUiState.NONE)
                // The runCatching lambda is inline, so this leaves the whole coroutine, and
                // neither onSuccess nor onFailure runs.
                return@launch
            }
            mutableOverseasCategories.emitInProgress()
            mutableSelectedCategoryId.value = ""
            mutableSelectedCategoryIdx.value = 0
            getOverseasMerchantCategoriesUseCase.execute(NPayOverseasMerchantCategoryRequest(partner, countryCode))
        }.onSuccess {
            mutableOverseasCategories.emitDataWithSyncState(it, SyncState.Idle)
            // getOverseasMerchants launches its own coroutine, so this call does not wait for the
            // merchants to arrive.
            getOverseasMerchants(
                partner = partner,
                countryCode = countryCode,
                categoryId = categoryId,
                categoryIdx = categoryIdx
            )
            updateBottomUiState(BottomNearbyMerchantListUiState.OVERSEAS)
        }.onFailure {
            Logger.error("Failed to get overseas categories : throwable=$it")
            mutableOverseasCategories.emitError(it)
            updateBottomUiState(BottomNearbyMerchantListUiState.OVERSEAS)
        }
    }

    fun getOverseasMerchants(
        partner: String,
        countryCode: String,
        categoryId: String,
        categoryIdx: Int
    ) = viewModelScope.launch {
        // Cancel the previous request first, then record this coroutine's own Job, so only the
        // most recent category selection can publish results.
        overseasMerchantsJob?.cancel()
        overseasMerchantsJob = coroutineContext[Job]
        runCatching {
            mutableOverseasMerchants.emitInProgress()
            mutableSelectedCategoryId.value = categoryId
            mutableSelectedCategoryIdx.value = categoryIdx
            getOverseasMerchantsUseCase.execute(NPayOverseasMerchantRequest(partner, countryCode, categoryId))
        }.onSuccess {
            mutableOverseasMerchants.emitDataWithSyncState(it, SyncState.Idle)
            updateBottomUiState(BottomNearbyMerchantListUiState.OVERSEAS)
        }.onFailure {
            // A superseded request ends quietly here instead of writing an error over the state
            // that the newer request is filling.
            if (it is CancellationException) throw it
            Logger.error("Failed to get overseas merchants : throwable=$it")
            mutableOverseasMerchants.emitError(it)
            // A merchant failure also marks the category flow as errored, so both overseas
            // sections show the error.
            mutableOverseasCategories.emitError(it)
            updateBottomUiState(BottomNearbyMerchantListUiState.OVERSEAS)
        }
    }

    fun isPartnerSupported(
        countryCode: String,
        partner: String,
    ): Boolean {
        // Returns false when the country is missing from the configuration or has a null or empty
        // partner list. Otherwise it uses exact string equality; for example, partners ["A", "B"]
        // with partner "B" returns true, and with "b" returns false.
        val supportingPartners = paymentInMemoryRepository.configurationsFlow.value.supportedAllCountriesMap[countryCode]?.supportingPartners
        if (supportingPartners.isNullOrEmpty()) {
            return false
        }
        for (supportedPartner in supportingPartners) {
            if (supportedPartner == partner) {
                return true
            }
        }

        return false
    }

    private suspend fun fetchNearbyMerchants(
        latitude: Double,
        longitude: Double,
        limit: Int,
    ): NearbyMerchantEntity {
        return getNPayNearbyMerchantListUseCase.execute(NPayNearbyMerchantRequest(latitude, longitude, limit))
    }

    fun openNearbyLocationInfo() {
        openUrl(PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, PayStaticUrl.NPAY_NEARBY_LOCATION_INFO))
    }

    fun openUrl(url: String) {
        inAppBrowser.openWithReferer(appContext, url)
    }

    /**
     * The validity check reads hasInvalidCoordinates from the last published nearbyMerchants data,
     * not from x and y. The arguments are used only when that data reports valid coordinates.
     */
    fun openNearbyMap(
        x: Double,
        y: Double,
    ) {
        // 좌표가 유효하지 않으면 위치 없이 지도를 연다
        val url = if (!nearbyMerchants.value.data.hasInvalidCoordinates) {
            PayUrlMapper.getPlaceMapUrl(appBaseApiRouterAccessor, x, y)
        } else {
            PayUrlMapper.getPlaceMapWithoutLocationUrl(appBaseApiRouterAccessor)
        }
        openUrl(url)
    }

    fun openPartnerPage(partner: String, countryCode: String) {
        // The resource URL is resolved through the API router from these keys. The country code
        // and partner are then added to it by CommonStaticUrl.
        val domain = appBaseApiRouterAccessor.buildResourceUrl(
            "common-app-base-url",
            "new-mobile-page-url",
            "usage/offline"
        )
        openUrl(CommonStaticUrl.buildUrl(domain, countryCode, partner))
    }

    /**
     * Re-emits the current data through setData without calling any use case, so collectors see
     * the existing list again.
     */
    fun reloadNearbyMerchantList() = viewModelScope.launch {
        mutableNearbyMerchants.setData(mutableNearbyMerchants.value.data)
    }

    fun reloadOverseasMerchantCategories() = viewModelScope.launch {
        mutableOverseasCategories.setData(mutableOverseasCategories.value.data)
    }

    /**
     * Puts DEFAULT data back in a loading state, so the list shows loading until the next
     * updateNearbyMerchantList result.
     */
    fun resetNearByMerchantList() = viewModelScope.launch {
        mutableNearbyMerchants.emitDataWithSyncState(NearbyMerchantEntity.DEFAULT, SyncState.InProgress)
    }

    /**
     * Only the two lists are reset here; the selected category id and index keep their last
     * values.
     */
    fun resetOverseasMerchantList() = viewModelScope.launch {
        mutableOverseasCategories.emitDataWithSyncState(emptyList(), SyncState.InProgress)
        mutableOverseasMerchants.emitDataWithSyncState(emptyList(), SyncState.InProgress)
    }

    fun updateBottomUiState(uiState: BottomNearbyMerchantListUiState) {
        mutableBottomUiState.value = uiState
    }

    /**
     * With skipApiCalling set, only domesticMerchants is cleared, and nearbyMerchants and the
     * bottom state keep their previous values. Without location consent, the passed coordinates
     * are replaced by the DEFAULT request.
     */
    fun updateNearbyMerchantList(
        isAgreed: Boolean,
        nearbyMerchantRequest: NPayNearbyMerchantRequest = NPayNearbyMerchantRequest.DEFAULT,
        skipApiCalling: Boolean = false,
    ) = viewModelScope.launch {
        mutableDomesticMerchants.emit(null)

        if (skipApiCalling) return@launch

        // For example, with isAgreed false, a request for a real location is ignored and DEFAULT
        // latitude and longitude are fetched.
        val finalRequest = if (isAgreed) nearbyMerchantRequest else NPayNearbyMerchantRequest.DEFAULT
        runCatching {
            mutableNearbyMerchants.emitInProgress()
            // The fetch size is always DEFAULT.limit, but the displayed size comes from
            // nearbyMerchantRequest.limit, even when consent is false. For example, 20 fetched
            // merchants with a request limit of 5 give domesticMerchants all 20 and
            // nearbyMerchants the first 5; take returns the whole list when the limit exceeds it.
            fetchNearbyMerchants(
                latitude = finalRequest.latitude,
                longitude = finalRequest.longitude,
                limit = NPayNearbyMerchantRequest.DEFAULT.limit // 국내 가맹점 조회 개수는 기본 요청의 limit으로 고정
            )

        }.onSuccess { newMerchantList ->
            mutableDomesticMerchants.emit(newMerchantList)
            // 가맹점 리스트는 요청한 limit 만큼만 노출
            val merchantList = newMerchantList.merchantList.take(nearbyMerchantRequest.limit)
            // copy keeps every other field of the response and replaces only merchantList.
            mutableNearbyMerchants.emitDataWithSyncState(
                newMerchantList.copy(merchantList = merchantList),
                SyncState.Idle
            )
            updateBottomUiState(BottomNearbyMerchantListUiState.DOMESTIC)
        }.onFailure { throwable ->
            mutableDomesticMerchants.emit(
                NearbyMerchantEntity(
                    isSuccess = false,
                    merchantList = emptyList(),
                    throwable = throwable,
                )
            )
            // The bottom state still switches to DOMESTIC, so the domestic section is shown with
            // its error state.
            mutableNearbyMerchants.emitError(throwable)
            updateBottomUiState(BottomNearbyMerchantListUiState.DOMESTIC)
        }
    }

    /**
     * Nothing in this class reads merchantState; it is stored only for collectors of the flow.
     */
    fun updateMerchantState(newState: MerchantFilter) {
        mutableMerchantState.value = newState
    }
}
