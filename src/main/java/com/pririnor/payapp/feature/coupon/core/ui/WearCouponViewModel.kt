/*
 * Keeps the coupon list and its sync status for a coupon screen in one state flow, exposed
 * read-only as couponsState. When the state first gets a subscriber, a sync of on-site coupons is
 * launched alongside observation of the coupon stream. The sync only changes the sync status and
 * records the sync time. Coupon data reaches the state only through the observed stream, mapped
 * into UI models.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.mapper.OnSiteCouponMapper
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitIdle
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.core.extension.onFirstSubscription
import com.pririnor.payapp.feature.coupon.core.data.local.CouponListSyncTimeStore
import com.pririnor.payapp.feature.coupon.core.domain.usecase.ObserveOnSiteCouponUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncOnSiteCouponsUseCase
import coupon.ui.model.CouponUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class WearCouponViewModel @Inject constructor(
    private val listSyncConductor: CouponListSyncTimeStore,
    private val observeOnSiteCouponUseCase: ObserveOnSiteCouponUseCase,
    private val syncOnSiteCouponUseCase: SyncOnSiteCouponsUseCase,
) : ViewModel() {

    /**
     * Starts as an empty list with Idle, so subscribers see a valid state before any data arrives.
     */
    private val mutableCouponsState =
        MutableStateFlow(UiDataState(emptyList<CouponUiModel>(), syncState = SyncState.Idle))
    val couponsState = mutableCouponsState.asStateFlow()

    /**
     * Each refreshCoupons call reads this flag and then clears it, so setting it true makes only
     * the next refresh sync, whatever the sync time.
     */
    var isRefreshing = false

    init {
        // Both calls launch coroutines and return at once, so the sync and the observation run
        // side by side and data may arrive before, during or after the sync.
        mutableCouponsState.onFirstSubscription(viewModelScope) {
            refreshCoupons()
            startCouponsObserving()
        }
    }

    private suspend fun observeOnSiteCouponUiModel(): Flow<List<CouponUiModel>> {
        return observeOnSiteCouponUseCase.execute()
            .map(OnSiteCouponMapper::mapAll)
    }

    private fun syncOnSiteCouponsAsync(): Deferred<Unit> {
        // Runs the sync as a child of viewModelScope. Its exception is rethrown by await in
        // refreshCoupons, where it becomes an error state.
        return viewModelScope.async {
            syncOnSiteCouponUseCase.execute(
                param = SyncOnSiteCouponsUseCase.Param.DEFAULT
            )
        }
    }

    fun refreshCoupons(force: Boolean = false): Job {
        return viewModelScope.launch {
            mutableCouponsState.emitInProgress()
            // A pending refresh request, a forced call or an expired sync time triggers a sync
            val refreshRequired = isRefreshing || force || listSyncConductor.isSyncDue()
            // Cleared before the sync runs, so a pending request is used up even if that sync
            // fails.
            isRefreshing = false

            // For example, with isRefreshing and force both false and no sync due, the state goes
            // InProgress then Idle and no sync is made.
            if (refreshRequired.not()) {
                Logger.d("refreshCouponAndBrands() : cancelled by condition.")
                mutableCouponsState.emitIdle()
                return@launch
            }

            val onSiteCouponDeferred = syncOnSiteCouponsAsync()
            runCatching { onSiteCouponDeferred.await() }
                .onSuccess {
                    // The sync time is recorded only on success; after a failure it stays
                    // unchanged.
                    listSyncConductor.markSynced()
                    mutableCouponsState.emitIdle()
                }
                .onFailure { throwable ->
                    Logger.d("Failed to load all coupons : $throwable")
                    mutableCouponsState.emitError(throwable)
                }
        }
    }

    private fun startCouponsObserving(): Job {
        return viewModelScope.launch {
            // Each emitted list replaces the data in the state. An error is only logged and ends
            // the observation, so the state keeps its last list.
            observeOnSiteCouponUiModel()
                .onEach { coupons ->
                    mutableCouponsState.emitData(coupons)
                }
                .catch { e ->
                    Logger.e("Failed to observe onSite coupons : ${e.stackTraceToString()}")
                }
                .launchIn(this)
        }
    }
}
