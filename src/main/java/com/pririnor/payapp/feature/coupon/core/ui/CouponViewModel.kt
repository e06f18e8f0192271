/*
 * Holds the coupon screen's list of cards and each card's UI state. On creation it launches
 * startCouponsObserving and calls refreshCoupons. The flow getters wrap the four observe use
 * cases, and couponsTransform turns their four lists into one list of CouponUiModel.
 * refreshCoupons runs the four syncs, gated by CouponListSyncTimeStore. Per-card states are kept
 * in a mutable map that publishState copies into cardUiStates.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.mapper.CouponItemMapper
import app.coupon.mapper.CouponMapper
import app.coupon.mapper.CouponModelMapper
import com.pririnor.payapp.feature.coupon.core.data.local.CouponListSyncTimeStore
import com.pririnor.payapp.feature.coupon.core.domain.entity.Brand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveBrandsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveCouponAndBrandsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveGiftCardsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObservePlaceCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncGiftCardsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncPlaceCouponsUseCase
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import coupon.ui.model.CouponUiKey
import coupon.ui.model.CouponUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The user's e-coupons, place coupons and gift cards as one list of card models, and the extra
 * state (gift message shown, gift being accepted) of each card by key.
 */
@HiltViewModel
class CouponViewModel @Inject constructor(
    private val listSyncConductor: CouponListSyncTimeStore,
    private val observeCouponAndBrandsUseCase: ObserveCouponAndBrandsUseCase,
    private val observeBrandsUseCase: ObserveBrandsUseCase,
    private val observePlaceCouponsUseCase: ObservePlaceCouponsUseCase,
    private val observeGiftCardsUseCase: ObserveGiftCardsUseCase,
    internal val syncCouponAndBrandsUseCase: SyncCouponAndBrandsUseCase,
    internal val syncGiftCardsUseCase: SyncGiftCardsUseCase,
    internal val syncOnSiteCouponsUseCase: SyncOnSiteCouponsUseCase,
    internal val syncPlaceCouponsUseCase: SyncPlaceCouponsUseCase,
) : ViewModel() {

    /**
     * When false, these flags drop gift cards or place coupons from couponsTransform's output. The
     * lambda reads them each time it runs, not when it is created.
     */
    internal var giftCardsSyncEnabled = true
    internal var placeCouponsEnabled = true

    internal val _couponsState = MutableStateFlow<List<CouponUiModel>>(emptyList())
    val couponsState: StateFlow<List<CouponUiModel>> = _couponsState.asStateFlow()

    /**
     * Working copy of the per-card states, keyed by a nullable CouponUiKey. cardUiStates sees a
     * change only after publishState copies the map.
     */
    internal val _cardUiStates = mutableMapOf<CouponUiKey?, CouponCardUiState>()
    private val _cardUiStatesState = MutableStateFlow<Map<CouponUiKey?, CouponCardUiState>>(emptyMap())
    val cardUiStates: StateFlow<Map<CouponUiKey?, CouponCardUiState>> = _cardUiStatesState.asStateFlow()

    /**
     * Comes after the state fields, so they are already initialised when the launched coroutine or
     * refreshCoupons first uses them.
     */
    init {
        viewModelScope.launch { startCouponsObserving() }
        refreshCoupons()
    }

    /**
     * Each flow getter only calls its use case's execute. The place coupon flow, for example,
     * already runs its upstream work on the IO dispatcher.
     */
    internal suspend fun couponsFlow(): Flow<List<CouponAndBrand>> = observeCouponAndBrandsUseCase.execute()

    internal suspend fun brandsFlow(): Flow<List<Brand>> = observeBrandsUseCase.execute()

    internal suspend fun placeCouponsFlow(): Flow<List<PlaceCoupon>> = observePlaceCouponsUseCase.execute()

    internal suspend fun giftCardsFlow(): Flow<List<GiftCard>> = observeGiftCardsUseCase.execute()

    /** E-coupons (a coupon without its brand takes it from the brand list), then gift cards and place coupons. */
    internal fun couponsTransform(): suspend (List<CouponAndBrand>, List<Brand>, List<PlaceCoupon>, List<GiftCard>) -> List<CouponUiModel> =
        { coupons, brands, placeCoupons, giftCards ->
            val eCoupons = coupons.map { item ->
                item.takeIf { it.brand != null }
                    ?: item.copy(brand = brands.firstOrNull { it.id == item.coupon.brandId })
            }
            CouponMapper.mapAll(eCoupons) +
                (if (giftCardsSyncEnabled) CouponItemMapper.mapAll(giftCards) else emptyList()) +
                (if (placeCouponsEnabled) CouponModelMapper.mapAll(placeCoupons) else emptyList())
        }

    /** Syncs the four sources when forced or when the last sync is old enough. */
    fun refreshCoupons(refreshForce: Boolean = false): Job = viewModelScope.launch {
        // An unforced call returns early while the last sync is still recent, so repeated calls do
        // not repeat the sync; refreshCoupons(true) skips this check.
        if (!refreshForce && !listSyncConductor.isSyncDue()) return@launch
        // The four syncs are called in order. If one throws, the ones after it are skipped and the
        // failure is only logged.
        runCatching {
            syncCouponAndBrandsAsync()
            syncOnSiteCouponsAsync()
            syncGiftCardsAsync()
            syncPlaceCouponsAsync()
        }.onSuccess {
            // The sync time is marked only after all four calls complete, so after a failure the
            // next unforced refresh tries again.
            listSyncConductor.markSynced()
        }.onFailure {
            Logger.d("Failed to sync coupons : $it")
        }
    }

    /**
     * Stores the state for this key through updateCardUiState, which takes the same two arguments
     * in reverse order.
     */
    fun setCardUiState(key: CouponUiKey?, cardUiState: CouponCardUiState) = updateCardUiState(cardUiState, key)

    /**
     * Empties the state of every card and publishes an empty map.
     */
    fun resetCardUiStates() {
        _cardUiStates.clear()
        publishState()
    }

    internal fun publishState() {
        // If the flow held the mutable map itself, edits would change its current value in place
        // and StateFlow would skip the set as equal. A copy gives collectors a fixed snapshot and
        // a new value to compare.
        _cardUiStatesState.value = _cardUiStates.toMap()
    }
}
