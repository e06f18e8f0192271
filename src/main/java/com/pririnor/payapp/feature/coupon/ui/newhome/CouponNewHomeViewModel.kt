/*
 * Drives the coupon home screen by merging four coupon sources (e-coupons with brands, on-site
 * coupons, place coupons and gift cards) into one list state, which is then split into the on-site
 * and e-coupon tabs. Tab, red-dot, selection, barcode and navigation state are kept as flows for
 * the UI. Loading starts from the first-subscription hook in init, which runs refreshCoupons and
 * starts a combined observation; every emission of that observation passes through
 * applyCardUiStates before it is stored. refreshCoupons never writes list data itself: data comes
 * only from the observation and from refreshCardUiState. The selected tab is persisted in secure
 * preferences and restored in init, which also marks that tab visited.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.location.Location
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.info.AppInfo2 as AppInfo
import com.pririnor.payapp.common.app.notification.feature.FeatureNotification
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter
import com.pririnor.payapp.common.app.tab.coupon.CouponTabType
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.support.UiDataState as AsyncResult
import com.pririnor.payapp.common.support.AsyncResult as BarcodeBitmapState
import com.pririnor.payapp.common.support.SyncState as LoadState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitIdle
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.core.config.DeviceType
import com.pririnor.payapp.core.extension.onFirstSubscription as doOnFirstSubscription
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.core.support.createDropOldestFlow as mutableEventFlow
import com.pririnor.payapp.feature.coupon.core.data.local.CouponListSyncTimeStore
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetGiftCardsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetNewlyAddedOnSiteCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetOnSiteCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetPlaceCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveCouponAndBrandsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveGiftCardsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteCouponUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObservePlaceCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SetOnSiteCouponAsUsedUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncPlaceCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailViewModel
import com.pririnor.payapp.feature.coupon.ui.detail.OnSiteAction
import com.pririnor.payapp.feature.coupon.ui.detail.OnSiteActionType
import app.coupon.mapper.CouponMapper
import app.coupon.mapper.CouponItemMapper
import app.coupon.mapper.OnSiteCouponMapper
import app.coupon.mapper.CouponModelMapper
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.CouponUiModel as CouponCardUiModel
import coupon.ui.model.CouponUiKey
import coupon.ui.model.GiftCardUiModel
import coupon.ui.model.PlaceCouponUiModel
import coupon.ui.CouponUiNavState
import dagger.hilt.android.lifecycle.HiltViewModel
import com.pririnor.payapp.common.feature.FeatureAvailabilityChecker
import app.util.DistanceCalculator
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import coupon.SimpleLocationRetriever
import logging.Logger
import dagger.hilt.android.qualifiers.ApplicationContext

@HiltViewModel
class CouponNewHomeViewModel @Inject internal constructor(
    @ApplicationContext context: Context,
    private val coreAppConfig: AppInfo,
    private val listSyncConductor: CouponListSyncTimeStore,
    private val locationRetriever: SimpleLocationRetriever,
    private val codeGenerator: CodeGenerator,
    private val observeCouponAndBrandsUseCase: ObserveCouponAndBrandsUseCase,
    private val syncCouponAndBrandsUseCase: SyncCouponAndBrandsUseCase,
    private val getCouponAndBrandsUseCase: GetCouponAndBrandsUseCase,
    private val observeOnSiteCouponUseCase: ObserveOnSiteCouponUseCase,
    private val syncOnSiteCouponUseCase: SyncOnSiteCouponsUseCase,
    private val getOnSiteCouponsUseCase: GetOnSiteCouponsUseCase,
    private val setOnSiteCouponAsUsedUseCase: SetOnSiteCouponAsUsedUseCase,
    private val getNewlyAddedOnSiteCouponsUseCase: GetNewlyAddedOnSiteCouponsUseCase,
    private val observePlaceCouponsUseCase: ObservePlaceCouponsUseCase,
    private val syncPlaceCouponsUseCase: SyncPlaceCouponsUseCase,
    private val getPlaceCouponsUseCase: GetPlaceCouponsUseCase,
    private val observeGiftCardUseCase: ObserveGiftCardsUseCase,
    private val syncGiftCardsUseCase: SyncGiftCardsUseCase,
    private val getGiftCardsUseCase: GetGiftCardsUseCase,
    private val featureAvailabilityChecker: FeatureAvailabilityChecker,
    private val featureNotificationCenter: FeatureNotificationCenter,
) : ViewModel() {

    /**
     * One-shot override for the sync-due check: refreshCoupons treats true like force and resets
     * it to false on every call, whether or not a sync then runs.
     */
    var isRefreshing: Boolean = false

    /**
     * Both flags are false on a watch. The gift-card and place-coupon observers then emit a single
     * empty list, and their sync tasks return at once, which counts as success.
     */
    private val giftCardsEnabled = coreAppConfig.getDeviceType() != DeviceType.WATCH
    private val placeCouponsEnabled = coreAppConfig.getDeviceType() != DeviceType.WATCH

    /**
     * Despite its name, holds the merged list of all four sources together with the sync status;
     * it starts empty and Idle.
     */
    internal val onSiteCouponsState = MutableStateFlow(
        AsyncResult<List<CouponCardUiModel>>(emptyList(), syncState = LoadState.Idle),
    )

    val couponsStateFlow: StateFlow<AsyncResult<List<CouponCardUiModel>>> = onSiteCouponsState.asStateFlow()

    /**
     * On-site and place coupons go to the on-site tab; any type not named here or in
     * eCouponListFlow appears in neither tab.
     */
    val onSiteCouponListFlow: Flow<List<CouponCardUiModel>> = onSiteCouponsState.map { state ->
        state.data.filter { it is OnSiteCouponUiModel || it is PlaceCouponUiModel }
    }

    /**
     * CouponAndBrandUiModel and GiftCardUiModel entries make up the e-coupon tab.
     */
    val eCouponListFlow: Flow<List<CouponCardUiModel>> = onSiteCouponsState.map { state ->
        state.data.filter { it is CouponAndBrandUiModel || it is GiftCardUiModel }
    }

    /**
     * Per-card UI state written by updateCardUiState; entries are never removed here, and a key
     * with no entry counts as NONE in applyCardUiStates.
     */
    internal val cardUiStates = mutableMapOf<CouponUiKey, CouponCardUiState>()

    private val _selectedTabState = MutableStateFlow(CouponTabType.ONSITE_COUPON)
    val selectedTabStateFlow: StateFlow<CouponTabType> = _selectedTabState.asStateFlow()

    /**
     * Becomes true once the tab is chosen through saveSelectedTab and is never set back to false
     * here.
     */
    private val _onSiteRedDotState = MutableStateFlow(false)
    val onSiteRedDotFlow: StateFlow<Boolean> = _onSiteRedDotState.asStateFlow()

    private val _eCouponRedDotState = MutableStateFlow(false)
    val eCouponRedDotFlow: StateFlow<Boolean> = _eCouponRedDotState.asStateFlow()

    /**
     * Written by setTabRedDot and cleared when the tab is selected; true brings the dot back even
     * on a visited tab.
     */
    private val _onSiteUsedState = MutableStateFlow(false)
    val onSiteUsedFlow: StateFlow<Boolean> = _onSiteUsedState.asStateFlow()

    private val _eCouponUsedState = MutableStateFlow(false)
    val ecouponUsedFlow: StateFlow<Boolean> = _eCouponUsedState.asStateFlow()

    private val _selectedCouponKeyState = MutableStateFlow<CouponUiKey?>(null)
    val selectedCouponKeyFlow: StateFlow<CouponUiKey?> = _selectedCouponKeyState.asStateFlow()

    private val _detailCouponKeyState = MutableStateFlow<CouponUiKey?>(null)
    val detailCouponKeyFlow: StateFlow<CouponUiKey?> = _detailCouponKeyState.asStateFlow()

    /**
     * Starts as Loading; refreshBarcode moves it to Success or Failure, and resetBarcodeBitmap
     * puts it back to Loading.
     */
    private val _barcodeBitmapState = MutableStateFlow<BarcodeBitmapState<Bitmap>>(BarcodeBitmapState.Loading)
    val barcodeBitmapStateFlow: StateFlow<BarcodeBitmapState<Bitmap>> = _barcodeBitmapState.asStateFlow()

    private val _barcodeNumState = MutableStateFlow("")
    val barcodeNumStateFlow: StateFlow<String> = _barcodeNumState.asStateFlow()

    private val _barcodeIndexState = MutableStateFlow(0)
    val barcodeIndexStateFlow: StateFlow<Int> = _barcodeIndexState.asStateFlow()

    private val _detailEvents: MutableSharedFlow<CouponDetailViewModel.LocationState> = mutableEventFlow()
    val detailEventsFlow: SharedFlow<CouponDetailViewModel.LocationState> = _detailEvents.asSharedFlow()

    /**
     * Exposed as a SharedFlow but backed by a StateFlow, so new collectors get the latest value
     * and an equal value set twice emits only once; clearLocationRequest resets it to null so the
     * same target can be sent again.
     */
    private val _locationRequestState = MutableStateFlow<CouponUiNavState?>(null)
    val locationRequestStateFlow: SharedFlow<CouponUiNavState?> = _locationRequestState.asSharedFlow()

    /**
     * Opened on first access, which init forces through selectedTab.
     */
    private val sharedPreferences = lazy { SecureSharedPreferenceFactory.getSharedPreferences(context, PREFERENCES_NAME) }

    /**
     * Shows the on-site dot when the tab has coupons and either it was never selected or
     * setTabRedDot flagged it. Example: with three coupons, the result is true before
     * saveSelectedTab(ONSITE_COUPON) and false afterwards, until setTabRedDot(ONSITE_COUPON, true)
     * is called. Upstream stays active while collected and for 5 s after the last collector
     * leaves.
     */
    val showRedDotInOnSiteCouponTab: StateFlow<Boolean> = combine(
        onSiteCouponListFlow,
        onSiteRedDotFlow,
        onSiteUsedFlow,
    ) { coupons, tabVisited, hasUnread ->
        coupons.isNotEmpty() && (hasUnread || !tabVisited)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    /**
     * Same rule for the e-coupon tab, applied over CouponAndBrandUiModel and GiftCardUiModel
     * entries.
     */
    val showRedDotInECouponTab: StateFlow<Boolean> = combine(
        eCouponListFlow,
        eCouponRedDotFlow,
        ecouponUsedFlow,
    ) { coupons, tabVisited, hasUnread ->
        coupons.isNotEmpty() && (hasUnread || !tabVisited)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    // Each emission makes the place coupons re-read the last location.
    private val placeCouponRefreshTrigger = MutableStateFlow(0)

    /**
     * Reads the persisted tab, defaulting to ONSITE_COUPON when nothing is stored; a stored name
     * that matches no CouponTabType makes valueOf throw IllegalArgumentException.
     */
    val selectedTab: CouponTabType
        get() {
            val key = preferences.getString(SELECTED_TAB_KEY, CouponTabType.ONSITE_COUPON.name)
            return CouponTabType.valueOf(key ?: CouponTabType.ONSITE_COUPON.name)
        }

    private val preferences: SharedPreferences
        get() = sharedPreferences.value

    init {
        // Re-saving the restored tab also selects it, marks it visited and clears its
        // notification, so its red dot is hidden on first display.
        saveSelectedTab(selectedTab)
        // The refresh and observation start from the block handed to doOnFirstSubscription, not
        // directly from init.
        onSiteCouponsState.doOnFirstSubscription(viewModelScope) {
            refreshCoupons()
            startCouponsObserving()
        }
    }

    /**
     * Resets the navigation request after it is handled; tryEmit on a StateFlow always succeeds.
     */
    fun clearLocationRequest() {
        _locationRequestState.tryEmit(null)
    }

    /**
     * Finds the item's position in the selected tab's list and publishes it, with the tab and the
     * barcode index, as a navigation request. The tab lists are mapped from a StateFlow, so
     * first() returns the current list at once; an item missing from that list gives position -1.
     */
    fun navToTargetCoupon(item: CouponCardUiModel, barcodeIndex: Int = 0, expand: Boolean) {
        viewModelScope.launch {
            _barcodeIndexState.value = barcodeIndex
            val tab = _selectedTabState.value
            val tabCoupons = when (tab) {
                CouponTabType.ONSITE_COUPON -> onSiteCouponListFlow.first()
                CouponTabType.E_COUPON -> eCouponListFlow.first()
            }
            _locationRequestState.value = CouponUiNavState(tab, tabCoupons.indexOf(item), barcodeIndex)
        }
    }

    /**
     * True only when updateCardUiState last stored GIFT_MESSAGE_SHOWN for this key.
     */
    fun isCardGiftMessageShown(couponUiKey: CouponUiKey): Boolean {
        return cardUiStates[couponUiKey] == CouponCardUiState.GIFT_MESSAGE_SHOWN
    }

    /**
     * The combined flow emits only after all four sources have emitted once, then on every change
     * of any of them, concatenated as e-coupons, on-site, place and gift cards.
     * launchIn(viewModelScope) runs the collection as its own job until the ViewModel is cleared,
     * so the returned Job covers only building the flows. An error is logged and ends the
     * collection, after which the list state no longer follows the sources.
     */
    private fun startCouponsObserving(): Job {
        return viewModelScope.launch {
            combine(
                observeCouponAndBrandsUiModel(),
                observeOnSiteCouponUiModel(),
                observePlaceCouponUiModel(),
                observeGiftCardsUiModel(),
            ) { couponAndBrands, onSiteCoupons, placeCoupons, giftCards ->
                applyCardUiStates(couponAndBrands + onSiteCoupons + placeCoupons + giftCards)
            }.onEach { coupons ->
                onSiteCouponsState.emitData(coupons)
            }.catch {
                Logger.warn(it.toString())
            }.launchIn(viewModelScope)
        }
    }

    suspend fun observeCouponAndBrandsUiModel(): Flow<List<CouponCardUiModel>> {
        return observeCouponAndBrandsUseCase.execute().map(CouponMapper::mapAll)
    }

    private suspend fun observeOnSiteCouponUiModel(): Flow<List<CouponCardUiModel>> {
        return observeOnSiteCouponUseCase.execute().map(OnSiteCouponMapper::mapAll)
    }

    suspend fun observePlaceCouponUiModel(): Flow<List<CouponCardUiModel>> {
        if (!placeCouponsEnabled) {
            // A single empty list lets the combine in startCouponsObserving emit without ever
            // waiting on this source.
            return flowOf(emptyList())
        }
        // isNear is recomputed by haversine distance in kilometres on every new list and every
        // trigger value. Example: a store 0.8 km away gets true, one 1.2 km away gets false.
        return observePlaceCouponsUseCase.execute()
            .map(CouponModelMapper::mapAll)
            .combine(placeCouponRefreshTrigger) { coupons, _ ->
                val location = retrieveLastLocationSync()
                // Without a location, isNear stays as the mapper set it.
                if (location != null) {
                    // Coupons whose store lies within 1.0 of the last location are marked nearby.
                    coupons.map { coupon ->
                        coupon.copy(
                            isNear = DistanceCalculator.haversineDistanceKm(
                                location.latitude,
                                location.longitude,
                                coupon.coupon.businessLatitude,
                                coupon.coupon.businessLongitude,
                            ) <= 1.0,
                        )
                    }
                } else {
                    coupons
                }
            }
    }

    suspend fun observeGiftCardsUiModel(): Flow<List<CouponCardUiModel>> {
        if (!giftCardsEnabled) {
            // As with place coupons, one empty list keeps the combined flow from waiting on gift
            // cards on a watch.
            return flowOf(emptyList())
        }
        return observeGiftCardUseCase.execute().map(CouponItemMapper::mapAll)
    }

    /**
     * Renders barcodeNum at the given size. A null result from the generator is turned into an
     * exception, so it ends, like any thrown error, as a logged Failure state.
     */
    fun refreshBarcode(barcodeNum: String, barcodeWidth: Int, barcodeHeight: Int): Job {
        return viewModelScope.launch {
            runCatching {
                codeGenerator.generateBarcode(barcodeNum, barcodeWidth, barcodeHeight) ?: error("cannot encode barcode")
            }.onSuccess { bitmap ->
                _barcodeBitmapState.value = BarcodeBitmapState.Success(bitmap)
            }.onFailure { throwable ->
                Logger.debug("refresh coupon barcode onFailure: throwable = $throwable")
            }.onFailure { throwable ->
                _barcodeBitmapState.value = BarcodeBitmapState.Failure(throwable)
            }
        }
    }

    /**
     * Re-applies cardUiStates to the current list and stores it, so a card change shows without
     * waiting for a source emission.
     */
    fun refreshCardUiState(): Job {
        return viewModelScope.launch {
            val coupons = applyCardUiStates(onSiteCouponsState.value.data)
            onSiteCouponsState.emitData(coupons)
        }
    }

    /**
     * Returns a task that completes with Unit at once when gift cards are disabled.
     */
    fun syncGiftCardsAsync(): Deferred<Unit> {
        return viewModelScope.async {
            if (!giftCardsEnabled) {
                return@async
            }
            syncGiftCardsUseCase.execute(SyncGiftCardsUseCase.Param.DEFAULT)
        }
    }

    fun syncCouponAndBrandsAsync(): Deferred<Unit> {
        return viewModelScope.async {
            syncCouponAndBrandsUseCase.execute(SyncCouponAndBrandsUseCase.Param.DEFAULT)
        }
    }

    /**
     * Marks the list in progress, then syncs only if isRefreshing, force or the store's isSyncDue
     * allows it, and otherwise returns to Idle. With all set, every source syncs; without it, only
     * the selected tab's pair does: on-site and place coupons, or e-coupons and gift cards.
     * Example: force=false, isRefreshing=false and no sync due give InProgress then Idle, with no
     * sync and no sync time marked.
     */
    fun refreshCoupons(force: Boolean = false, all: Boolean = false): Job {
        return viewModelScope.launch {
            onSiteCouponsState.emitInProgress()

            // Read before the reset, so a pending isRefreshing counts for exactly this call.
            val refreshRequired = isRefreshing || force || listSyncConductor.isSyncDue()
            isRefreshing = false
            if (!refreshRequired) {
                Logger.debug("refreshCouponAndBrands() : cancelled by condition.")
                onSiteCouponsState.emitIdle()
                return@launch
            }

            // The tab is read once, so switching tabs during the sync doesn't change which sources
            // run.
            val couponTabType = selectedTabStateFlow.value
            val syncTasks = mutableListOf<Deferred<Unit>>()
            runCatching {
                if (all) {
                    syncTasks.add(syncOnSiteCouponsAsync())
                    syncTasks.add(syncPlaceCouponsAsync())
                    syncTasks.add(syncCouponAndBrandsAsync())
                    syncTasks.add(syncGiftCardsAsync())
                } else {
                    when (couponTabType) {
                        CouponTabType.ONSITE_COUPON -> {
                            syncTasks.add(syncOnSiteCouponsAsync())
                            syncTasks.add(syncPlaceCouponsAsync())
                        }
                        CouponTabType.E_COUPON -> {
                            syncTasks.add(syncCouponAndBrandsAsync())
                            syncTasks.add(syncGiftCardsAsync())
                        }
                    }
                }
                // awaitAll throws at the first failing task, so one failed source skips markSynced
                // and sets the Error state.
                syncTasks.awaitAll()
            }.onSuccess {
                // The sync time is recorded only when every chosen task finished without error.
                listSyncConductor.markSynced()
                onSiteCouponsState.emitIdle()
            }.onFailure { throwable ->
                Logger.debug("Failed to load all coupons : $throwable")
                onSiteCouponsState.emitError(throwable)
            }
        }
    }

    /**
     * Refreshes the coupons; a tab change forces the sync, since the other tab's sources may have
     * been skipped by the last one.
     */
    fun refreshCouponsDefault(isTabChanged: Boolean): Job = refreshCoupons(force = isTabChanged)

    /**
     * Only clears the stored sync time; no sync starts until refreshCoupons is called.
     */
    fun refreshListSync() {
        listSyncConductor.resetSyncTime()
    }

    /**
     * Any failure from the retriever is logged and returned as null, which leaves the place
     * coupons' isNear as mapped.
     */
    suspend fun retrieveLastLocationSync(): Location? {
        return runCatching {
            locationRetriever.getCurrentLocation()
        }.onFailure {
            Logger.debug("Failed to retrieve location. $it")
        }.getOrNull()
    }

    /**
     * Searches only CouponAndBrandUiModel entries, comparing key.id with productOrderNo.
     * Returns null when none matches.
     */
    fun findPlaceCouponByOrderNo(productOrderNo: String): CouponAndBrandUiModel? {
        return onSiteCouponsState.value.data.filterIsInstance<CouponAndBrandUiModel>().firstOrNull { it.key.id == productOrderNo }
    }

    fun resetBarcodeBitmap() {
        // tryEmit on the StateFlow always succeeds; the barcode shows as Loading until the next
        // refreshBarcode.
        _barcodeBitmapState.tryEmit(BarcodeBitmapState.Loading)
    }

    fun updateCardUiState(couponUiKey: CouponUiKey, cardUiState: CouponCardUiState) {
        // Stores the state, then re-applies all card states to the current list through
        // refreshCardUiState, which launches its own coroutine.
        viewModelScope.launch {
            cardUiStates[couponUiKey] = cardUiState
            refreshCardUiState()
        }
    }

    fun resetBarcodeIndex() {
        _barcodeIndexState.value = 0
    }

    fun setBarcodeNum(barcodeNum: String) {
        _barcodeNumState.value = barcodeNum
    }

    /**
     * Toggles the selection: passing the key that is already selected clears it unless force is
     * set. Example: with A selected, setSelectedCouponKey(A) gives null, setSelectedCouponKey(A,
     * force = true) keeps A, and setSelectedCouponKey(B) gives B.
     */
    fun setSelectedCouponKey(key: CouponUiKey?, force: Boolean = false) {
        _selectedCouponKeyState.value = if (_selectedCouponKeyState.value == key && !force) {
            null
        } else {
            key
        }
    }

    /**
     * Same toggle rule, applied to the key whose detail is shown.
     */
    fun setDetailCouponKey(key: CouponUiKey?, force: Boolean = false) {
        _detailCouponKeyState.value = if (_detailCouponKeyState.value == key && !force) {
            null
        } else {
            key
        }
    }

    fun clearDetailCouponKey() {
        _detailCouponKeyState.value = null
    }

    /**
     * Only failure is reported, as a UseFailed event on detailEventsFlow; success emits nothing
     * here.
     */
    fun setOnSiteCouponAsUsed(coupon: OnSiteCouponUiModel): Job {
        return viewModelScope.launch {
            runCatching {
                setOnSiteCouponAsUsedUseCase.execute(
                    SetOnSiteCouponAsUsedUseCase.Param(coupon.coupon.couponNo),
                )
            }.onFailure {
                Logger.warn("Failed to set onSiteCoupon as used. $it")
                _detailEvents.tryEmit(CouponDetailViewModel.UseFailed)
            }
        }
    }

    // Picks how an on-site coupon is used: MST payment, QR payment or plain use.
    fun buildCouponDetailState(properties: OnSiteCoupon?): OnSiteAction {
        // MST needs a payment provider, so a null properties or a null provider always gives USE.
        val isMstSupported = properties != null && properties.paymentProvider != null
        val action = when {
            !isMstSupported -> OnSiteActionType.USE

            // Past the first branch, properties is known to be non-null. QR-only coupons, and any
            // provider other than the BCPAYBOOC literal, pay by QR.
            properties!!.isQrOnly -> OnSiteActionType.PAY_AS_QR
            properties.paymentProvider != "BCPAYBOOC" -> OnSiteActionType.PAY_AS_QR

            // MST is chosen only when the availability checker allows it. Example: provider
            // BCPAYBOOC, not QR-only, checker false gives USE.
            featureAvailabilityChecker.isAvailable() -> OnSiteActionType.PAY_AS_MST
            else -> OnSiteActionType.USE
        }

        // Provider and country fall back to the BCPAYBOOC literal and KR when properties or the
        // field is null, so the action always carries both.
        return OnSiteAction(
            action,
            properties?.paymentProvider ?: "BCPAYBOOC",
            properties?.countryCode ?: "KR",
        )
    }

    /**
     * Calls the use case up to MAX_RETRY_COUNT times, stopping at the first call that yields any
     * coupon numbers, with a 500 ms pause after every call. Example: an empty first result and two
     * numbers on the second return those two after two calls and 1000 ms of delay; six empty
     * results return an empty list after 3 s.
     */
    suspend fun getNewlyAddedOnSiteCouponNos(): List<String> {
        val couponNos = mutableListOf<String>()
        var retry = MAX_RETRY_COUNT

        while (retry > 0 && couponNos.isEmpty()) {
            val coupons = getNewlyAddedOnSiteCouponsUseCase.execute()
            couponNos.addAll(coupons.map { it.couponNo })
            retry--
            delay(500L)
        }
        return runCatching {
            couponNos
        }.getOrElse {
            Logger.warn("Failed to get newlyAddedOnSiteCoupons. $it")
            emptyList()
        }
    }

    /**
     * Persists the tab, selects it, marks it visited, clears its unread flag and clears the coupon
     * notification for that tab; it doesn't refresh the list.
     */
    fun saveSelectedTab(type: CouponTabType) {
        preferences.edit {
            putString(SELECTED_TAB_KEY, type.name)
        }
        _selectedTabState.value = type
        when (type) {
            CouponTabType.ONSITE_COUPON -> {
                _onSiteRedDotState.value = true
                _onSiteUsedState.value = false
                featureNotificationCenter.clearNotification(FeatureNotification.Type.TYPE_COUPON, CouponTabType.ONSITE_COUPON)
            }

            CouponTabType.E_COUPON -> {
                _eCouponRedDotState.value = true
                _eCouponUsedState.value = false
                featureNotificationCenter.clearNotification(FeatureNotification.Type.TYPE_COUPON, CouponTabType.E_COUPON)
            }
        }
    }

    /**
     * Sets the tab's unread flag; true shows the red dot again, even on a visited tab, as long as
     * that tab has coupons.
     */
    fun setTabRedDot(couponTabType: CouponTabType, hasUnRead: Boolean) {
        when (couponTabType) {
            CouponTabType.ONSITE_COUPON -> _onSiteUsedState.tryEmit(hasUnRead)
            CouponTabType.E_COUPON -> _eCouponUsedState.tryEmit(hasUnRead)
        }
    }

    /**
     * Keys without an entry take NONE. Only CouponAndBrandUiModel and GiftCardUiModel are copied
     * with the new state; other types keep their own cardUiState even when it differs, and
     * unchanged entries keep their instance.
     */
    fun applyCardUiStates(coupons: List<CouponCardUiModel>): List<CouponCardUiModel> {
        return coupons.map { coupon: CouponCardUiModel ->
            val cardUiState = cardUiStates[coupon.key] ?: CouponCardUiState.NONE

            if (cardUiState != coupon.cardUiState) {
                when (coupon) {
                    is CouponAndBrandUiModel -> coupon.copy(cardUiState = cardUiState)
                    is GiftCardUiModel -> coupon.copy(cardUiState = cardUiState)
                    else -> coupon
                }
            } else {
                coupon
            }
        }
    }

    private fun syncOnSiteCouponsAsync(): Deferred<Unit> {
        return viewModelScope.async {
            syncOnSiteCouponUseCase.execute(SyncOnSiteCouponsUseCase.Param.DEFAULT)
        }
    }

    /**
     * Like syncGiftCardsAsync, completes at once when place coupons are disabled.
     */
    fun syncPlaceCouponsAsync(): Deferred<Unit> {
        return viewModelScope.async {
            if (!placeCouponsEnabled) {
                return@async
            }
            syncPlaceCouponsUseCase.execute(SyncPlaceCouponsUseCase.Param.DEFAULT)
        }
    }

    companion object {
        /**
         * Name of the secure preferences store that holds the selected tab.
         */
        const val PREFERENCES_NAME = "coupon_preferences"

        const val SELECTED_TAB_KEY = "key_selected_coupon_tab"
        /**
         * Upper bound on use-case calls in getNewlyAddedOnSiteCouponNos.
         */
        const val MAX_RETRY_COUNT = 6
    }
}
