/*
 * Tracks whether one coupon-and-brand model should show as waiting, accepting or refusing, and
 * publishes that through a StateFlow. Both syncState overloads reset to Loading and then resolve
 * the state from the model plus the status checks of a passed CouponGiftViewModel; the string
 * overload first fetches and maps the model. refreshState re-resolves the model already held in
 * state without a Loading step. Background sync runs in the app scope, and its failures are only
 * logged.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.mapper.CouponMapper
import coroutine.AppCoroutineScope
import coupon.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponAndBrandUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase
import com.pririnor.payapp.feature.coupon.core.support.pending.CouponAcceptanceHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WearCouponGiftViewModel @Inject constructor(
    private val appScope: AppCoroutineScope,
    private val getCouponAndBrandUseCase: GetCouponAndBrandUseCase,
    private val syncCouponAndBrandsUseCase: SyncCouponAndBrandsUseCase
) : ViewModel() {
    /**
     * Loading and LoadingFail carry no model, so currentCouponAndBrand is null in them and
     * refreshState then does nothing.
     */
    sealed interface State {
        object Loading : State
        data class LoadingFail(val throwable: Throwable) : State
        data class WaitForReceiving(val model: CouponAndBrandUiModel) : State
        data class Accepting(val model: CouponAndBrandUiModel) : State
        data class Refusing(val model: CouponAndBrandUiModel) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state = _state.asStateFlow()

    /**
     * Yields the model for the three states that carry one, which lets refreshState work from the
     * shown coupon without fetching it again.
     */
    val currentCouponAndBrand: CouponAndBrandUiModel?
        get() = when (_state.value) {
            is State.WaitForReceiving -> (_state.value as State.WaitForReceiving).model
            is State.Accepting -> (_state.value as State.Accepting).model
            is State.Refusing -> (_state.value as State.Refusing).model
            else -> null
        }

    private fun resolveState(
        couponAndBrand: CouponAndBrandUiModel,
        viewModel: CouponGiftViewModel
    ): State {
        // Checks run in priority order: an aborted accept beats every accept signal, and any
        // accept signal beats a refusal, so a coupon both accepted and refused resolves to
        // Accepting; a model matching none throws, and callers turn that into LoadingFail.
        return if (CouponAcceptanceHelper.hasAcceptAborted(couponAndBrand)) {
            State.WaitForReceiving(couponAndBrand)
        } else if (
            CouponAcceptanceHelper.hasScheduledAccept(couponAndBrand)
            || viewModel.isAccepted(couponAndBrand.coupon.productOrderNo)
            || viewModel.isPendingTask(couponAndBrand.coupon.productOrderNo)
            || couponAndBrand.isWaitingForApproval()
        ) {
            State.Accepting(couponAndBrand)
        } else if (viewModel.isRefused(couponAndBrand.coupon.productOrderNo)) {
            State.Refusing(couponAndBrand)
        } else if (couponAndBrand.isWaitingForReceiving()) {
            State.WaitForReceiving(couponAndBrand)
        } else {
            // WearCouponGiftViewModel does not support CONTENT state
            throw IllegalStateException("WearCouponGiftViewModel does not support CONTENT state.")
        }
    }

    /**
     * Launched in the app scope rather than viewModelScope, so the sync can outlive this
     * ViewModel; failures are logged and never reach state.
     */
    fun syncCouponAndBrandInBackground(): Job {
        return appScope.launch {
            runCatching {
                val param = SyncCouponAndBrandsUseCase.Param.DEFAULT
                syncCouponAndBrandsUseCase.execute(param)
            }.onFailure {
                Logger.warn("Failed to execute syncCouponAndBrandInBackground. $it")
            }
        }
    }

    fun syncState(couponAndBrand: CouponAndBrandUiModel, couponGiftViewModel: CouponGiftViewModel): Job {
        return viewModelScope.launch {
            // Set first so observers see Loading; resolveState does not suspend, so the final
            // state follows in the same coroutine run.
            _state.value = State.Loading

            runCatching {
                resolveState(couponAndBrand, couponGiftViewModel)
            }.onSuccess { state ->
                _state.value = state
            }.onFailure { throwable ->
                _state.value = State.LoadingFail(throwable)
            }
        }
    }

    fun syncState(productOrderNo: String, couponGiftViewModel: CouponGiftViewModel): Job {
        return viewModelScope.launch {
            _state.value = State.Loading

            // A failed fetch is logged and becomes LoadingFail. The nested syncState
            // launches its own job, so the returned Job can finish before the state is resolved.
            runCatching {
                val couponAndBrand = getCouponAndBrandUseCase.execute(GetCouponAndBrandUseCase.Param(CouponId(productOrderNo)))
                // The mapped model goes to the other overload, which sets Loading again and
                // resolves on viewModelScope.
                syncState(CouponMapper.map(couponAndBrand), couponGiftViewModel)
            }.onFailure {
                Logger.warn("Failed to sync state : $it")
                _state.value = State.LoadingFail(it)
            }
        }
    }

    /**
     * Re-resolves on the calling thread with no Loading step, for example after the gift
     * ViewModel's status answers change; a throwing resolve becomes LoadingFail.
     */
    fun refreshState(couponGiftViewModel: CouponGiftViewModel) {
        currentCouponAndBrand?.let {
            runCatching {
                resolveState(it, couponGiftViewModel)
            }.onSuccess { state ->
                _state.value = state
            }.onFailure { throwable ->
                _state.value = State.LoadingFail(throwable)
            }
        }
    }
}
