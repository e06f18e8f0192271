/*
 * Tracks gifted coupons, keyed by productOrderNo, through two separate pipelines, each driven from
 * viewModelScope. syncCouponGiftExtra loads FDS status and gift info into _extraStates, moving
 * each entry from Empty to Loaded or Failed. acceptCouponGift needs a Loaded entry for its FDS
 * uuid, so a sync must have succeeded first, while refuseCouponGift has no such precondition. Each
 * accept or refuse step goes through publishAction, which both stores the latest result per coupon
 * and emits it as a one-off event.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coupon.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.requireAuthenticated
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAdultAuthStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponGiftInfo
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponId
import com.pririnor.payapp.feature.coupon.core.domain.usecase.AcceptCouponUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.CheckCouponFdsUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponGiftInfoUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.RefuseCouponUseCase
import com.pririnor.payapp.feature.coupon.core.support.pending.CouponPendingTaskRequester
import com.pririnor.payapp.feature.coupon.core.ui.exception.CouponInvalidException
import auth.session2.AuthState
import dagger.hilt.android.lifecycle.HiltViewModel
import logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CouponGiftViewModel @Inject constructor(
    private val authSession: AuthSession,
    private val checkCouponFdsUseCase: CheckCouponFdsUseCase,
    private val getCouponGiftInfoUseCase: GetCouponGiftInfoUseCase,
    private val acceptCouponUseCase: AcceptCouponUseCase,
    private val refuseCouponUseCase: RefuseCouponUseCase,
    private val pendingTaskRequester: CouponPendingTaskRequester
) : ViewModel() {

    /**
     * Per-coupon load state. Empty means a sync is running, Loaded holds the FDS status and gift
     * info, and Failed holds the error; a missing key means no sync has started.
     */
    private val _extraStates = MutableStateFlow<Map<String, CouponFdsState>>(emptyMap())
    val extraStatesFlow = _extraStates.asStateFlow()

    /**
     * Only the latest action result per coupon is kept, because each publishAction overwrites the
     * entry. In-progress, success and fail therefore replace one another.
     */
    private val _actionResults = MutableStateFlow<Map<String, CouponGiftResult>>(emptyMap())
    val actionStatesFlow = _actionResults.asStateFlow()

    /**
     * One-off copy of each action result. publishAction ignores the tryEmit result, so an emission
     * that cannot be taken is not retried.
     */
    private val _actionEventFlow = createDropOldestFlow<CouponGiftResult>()
    val actionEventFlow = _actionEventFlow.asSharedFlow()

    /**
     * Any failure of the FDS check is rethrown as CouponInvalidException. A sync that fails here
     * stores that wrapper in Failed, while a gift-info failure stores its own error.
     */
    private suspend fun checkFds(couponAndBrand: CouponAndBrandUiModel): CouponFdsStatus {
        return try {
            checkCouponFdsUseCase.execute(CouponId(couponAndBrand.coupon.productOrderNo))
        } catch (throwable: Throwable) {
            throw CouponInvalidException(throwable)
        }
    }

    private suspend fun fetchGiftInfo(couponAndBrand: CouponAndBrandUiModel): CouponGiftInfo {
        // A null playerKey throws IllegalArgumentException. Inside syncCouponGiftExtra this ends
        // in a Failed state rather than a crash.
        val playerKey = requireNotNull(couponAndBrand.coupon.playerKey) { "playerKey is null" }
        val param = GetCouponGiftInfoUseCase.Param(
            couponId = CouponId(couponAndBrand.coupon.productOrderNo),
            playerKey = playerKey
        )
        return getCouponGiftInfoUseCase.execute(param)
    }

    /**
     * Returns null for a missing, Empty or Failed entry, which makes acceptCouponGift stop early.
     */
    private fun findGiftExtra(productOrderNo: String): CouponFdsState.Loaded? {
        return extraStatesFlow.value[productOrderNo] as? CouponFdsState.Loaded
    }

    /**
     * Unlike findGiftExtra, this returns whatever state is stored, including Empty and Failed.
     */
    fun findGiftExtraState(couponAndBrand: CouponAndBrandUiModel): CouponFdsState? {
        return _extraStates.value[couponAndBrand.coupon.productOrderNo]
    }

    /**
     * True only while an accept is in flight. Once Success or Fail replaces the entry, this
     * returns false.
     */
    fun isAccepted(productOrderNo: String): Boolean {
        val result = actionStatesFlow.value[productOrderNo] ?: return false
        return result.action == CouponGiftAction.ACTION_ACCEPT &&
                result is CouponGiftResult.CouponGiftInProgress
    }

    /**
     * Same rule as isAccepted, for an in-flight refuse.
     */
    fun isRefused(productOrderNo: String): Boolean {
        val result = actionStatesFlow.value[productOrderNo] ?: return false
        return result.action == CouponGiftAction.ACTION_REFUSE &&
                result is CouponGiftResult.CouponGiftInProgress
    }

    fun isPendingTask(productOrderNo: String): Boolean {
        return pendingTaskRequester.isSyncAcceptedCouponScheduled(productOrderNo)
    }

    /**
     * Empty serves as the "sync running" marker for the guard in syncCouponGiftExtra.
     */
    private fun isLoading(productOrderNo: String): Boolean {
        return extraStatesFlow.value[productOrderNo] is CouponFdsState.Empty
    }

    /**
     * Any session that is not Authenticated counts as needing adult auth. For example, an
     * authenticated non-adult with a status other than NORMAL gives true, while an adult user or a
     * NORMAL coupon gives false.
     */
    fun requiresAdultAuth(couponAndBrand: CouponAndBrandUiModel): Boolean {
        val session = authSession.currentAuthState()
        if (session !is AuthState.Authenticated) {
            return true
        }
        val isAlreadyAdult = session.isAdult
        val needAdultAuth = couponAndBrand.coupon.adultAuthStatus != CouponAdultAuthStatus.NORMAL
        return !isAlreadyAdult && needAdultAuth
    }

    fun refuseCouponGift(couponAndBrand: CouponAndBrandUiModel) = viewModelScope.launch {
        val productOrderNo = couponAndBrand.coupon.productOrderNo
        // InProgress is published before the call, so isRefused is true for the duration of the
        // request.
        publishAction(
            CouponGiftResult.CouponGiftInProgress(
                productOrderNo = productOrderNo,
                action = CouponGiftAction.ACTION_REFUSE
            )
        )
        runCatching {
            refuseCouponUseCase.refuseCoupon(CouponId(couponAndBrand.coupon.productOrderNo))
        }.onSuccess {
            publishAction(
                CouponGiftResult.CouponGiftSuccess(
                    productOrderNo = productOrderNo,
                    action = CouponGiftAction.ACTION_REFUSE
                )
            )
        }.onFailure { e ->
            publishAction(
                CouponGiftResult.CouponGiftFail(
                    productOrderNo = productOrderNo,
                    action = CouponGiftAction.ACTION_REFUSE,
                    throwable = e
                )
            )
            Logger.log("Failed to refuse coupon. productOrderNo : $productOrderNo, $e")
        }
    }

    fun acceptCouponGift(couponAndBrand: CouponAndBrandUiModel) = viewModelScope.launch {
        val productOrderNo = couponAndBrand.coupon.productOrderNo
        // The FDS uuid comes from the loaded extra. Without a successful sync nothing is
        // published, and the attempt is only logged.
        val giftExtra = findGiftExtra(productOrderNo)
        if (giftExtra == null) {
            Logger.log("Can not find giftExtraData for productOrderNo : $productOrderNo")
            return@launch
        }
        // Published only after the extra is found, so isAccepted never turns true for a coupon
        // that cannot be sent.
        publishAction(
            CouponGiftResult.CouponGiftInProgress(
                productOrderNo = productOrderNo,
                action = CouponGiftAction.ACTION_ACCEPT,
            )
        )
        runCatching {
            val param = AcceptCouponUseCase.Param(
                couponId = CouponId(couponAndBrand.coupon.productOrderNo),
                fdsUuid = giftExtra.fdsStatus.uuid,
            )
            acceptCouponUseCase.execute(param)
        }.onSuccess {
            publishAction(
                CouponGiftResult.CouponGiftSuccess(
                    productOrderNo = productOrderNo,
                    action = CouponGiftAction.ACTION_ACCEPT
                )
            )
        }.onFailure { throwable ->
            publishAction(
                CouponGiftResult.CouponGiftFail(
                    productOrderNo = productOrderNo,
                    action = CouponGiftAction.ACTION_ACCEPT,
                    throwable = throwable,
                )
            )
            Logger.log("Failed to accept coupon. productOrderNo : $productOrderNo, $throwable")
        }
    }

    fun requestPendingTaskFor(couponAndBrand: CouponAndBrandUiModel) {
        requestPendingTask(couponAndBrand.coupon.productOrderNo)
    }

    /**
     * isPendingTask reports the schedule for this productOrderNo from the same requester.
     */
    fun requestPendingTask(productOrderNo: String) {
        pendingTaskRequester.requestSyncAcceptedCoupon(productOrderNo)
    }

    fun syncCouponGiftExtra(couponAndBrand: CouponAndBrandUiModel) = viewModelScope.launch {
        val productOrderNo = couponAndBrand.coupon.productOrderNo
        // Skips only while a sync is running, which prevents duplicate parallel loads. Loaded or
        // Failed entries are loaded again.
        if (isLoading(productOrderNo)) {
            // Already managing
            return@launch
        }
        // The marker is set before any suspending call, so a second call made during the load sees
        // Empty and returns.
        _extraStates.putMapEntry(productOrderNo, CouponFdsState.Empty)
        runCatching {
            // FDS status
            val session = authSession.requireAuthenticated()
            // The FDS check runs before gift info, so an FDS failure means gift info is never
            // requested.
            val status = checkFds(couponAndBrand)

            // Gift info
            val giftInfo = fetchGiftInfo(couponAndBrand)

            val giftExtra = CouponFdsState.Loaded(
                fdsStatus = status,
                isAdultProduct = couponAndBrand.coupon.adultAuthStatus != CouponAdultAuthStatus.NORMAL,
                isAdult = session.isAdult,
                giftInfo = giftInfo,
            )
            // This check only logs. The entry is still stored as Loaded and stays usable by
            // acceptCouponGift.
            if (giftExtra.needsVerification()) {
                val maskGiftInfo = "Invalid coupon gift extra : ${giftExtra.maskGiftInfoForDisplay()}"
                Logger.log(maskGiftInfo)
            }
            giftExtra
        }.onSuccess { giftExtra ->
            _extraStates.putMapEntry(productOrderNo, giftExtra)
        }.onFailure { e ->
            _extraStates.putMapEntry(productOrderNo, CouponFdsState.Failed(e))
        }
    }

    private fun publishAction(stateActionEvent: CouponGiftResult) {
        // The map is updated before the event is emitted, so a collector of actionEventFlow
        // reading actionStatesFlow already sees this result.
        _actionResults.putMapEntry(stateActionEvent.productOrderNo, stateActionEvent)
        _actionEventFlow.tryEmit(stateActionEvent)
    }

    /**
     * Copies the current map, sets the key and assigns a new map. StateFlow compares values with
     * equals, so setting a key to an equal state emits nothing, while a changed entry emits the
     * whole new map.
     */
    private fun <T> MutableStateFlow<Map<String, T>>.putMapEntry(key: String, state: T) {
        val map = mutableMapOf<String, T>().apply {
            this.putAll(value)
        }
        map[key] = state
        value = map
    }
}
