/*
 * Builds the gift detail screen state for one coupon by pairing it with its extra data, which is
 * kept per order number in a shared CouponGiftViewModel. syncCouponGiftState sets Loading and
 * reuses an extra that is already loaded. Otherwise it asks the gift view model to sync and
 * suspends on its extraStatesFlow until an entry arrives. The result is published as Data or
 * LoadingFail.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coupon.ui.model.CouponAndBrandUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class WearCouponGiftDetailViewModel @Inject constructor() : ViewModel() {

    /**
     * Data only ever holds a Loaded extra; every other outcome ends as LoadingFail.
     */
    sealed interface State {
        object Loading : State
        data class LoadingFail(val throwable: Throwable) : State
        data class Data(
            val model: CouponAndBrandUiModel,
            val extra: CouponFdsState.Loaded,
        ) : State
    }

    private val mutableState = MutableStateFlow<State>(State.Loading)

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Returns the launched Job; earlier calls are not cancelled, so whichever finishes last sets
     * state.
     */
    fun syncCouponGiftState(
        couponAndBrand: CouponAndBrandUiModel,
        giftViewModel: CouponGiftViewModel,
    ) = viewModelScope.launch {
        val productOrderNo = couponAndBrand.coupon.productOrderNo
        mutableState.value = State.Loading
        runCatching {
            // A missing, Empty or Failed cached entry falls through to a fresh sync, so an earlier
            // failure is retried.
            val loadedExtra = giftViewModel.extraStatesFlow.value[productOrderNo]
                .let { state ->
                    when (state) {
                        is CouponFdsState.Loaded -> state
                        else -> null
                    }
                } ?: run {
                // first reads the StateFlow's current value, so an update made during this sync
                // call is still seen.
                giftViewModel.syncCouponGiftExtra(couponAndBrand)
                // Wait until the extra for this order is present and no longer empty.
                giftViewModel.extraStatesFlow
                    .first { value ->
                        value.containsKey(productOrderNo) && value[productOrderNo] !is CouponFdsState.Empty
                    }[productOrderNo]
                    .let { state ->
                        when (state) {
                            is CouponFdsState.Loaded -> state
                            is CouponFdsState.Failed -> throw state.throwable
                            else -> throw RuntimeException("Failed to load coupon extra.")
                        }
                    }
            }
            // Exceptions from the sync, the wait or the throws below end up in onFailure.
            State.Data(couponAndBrand, loadedExtra)
        }.onSuccess { state ->
            mutableState.value = state
        }.onFailure { throwable ->
            mutableState.value = State.LoadingFail(throwable)
        }
    }
}
