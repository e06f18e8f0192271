/*
 * Holds the coupon choices for a widget's configuration screen: loadCoupons syncs coupons and
 * brands, keeps only unused coupons, preselects the card saved for the widget (or else the first),
 * then publishes the list. The selection lives in its own state flow, changed through selectCard,
 * and saveCalvoRiaState stores whatever is selected at that moment under the widget id; before any
 * load or pick that is the EMPTY card.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetAvailableCardList
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCardDbRequest
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCardStatus
import com.pririnor.payapp.feature.coupon.core.domain.usecase.AddCouponLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponLocalSavedWidgetCardUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.GetCouponWidgetCardUseCase
import com.pririnor.payapp.feature.coupon.core.domain.usecase.SyncCouponAndBrandsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 교환권 위젯 설정 ViewModel
 */
@HiltViewModel
class CouponWidgetConfigViewModel @Inject constructor(
    private val syncCouponAndBrandsUseCase: SyncCouponAndBrandsUseCase,
    private val getCouponWidgetCardUseCase: GetCouponWidgetCardUseCase,
    private val getCouponLocalSavedWidgetCardUseCase: GetCouponLocalSavedWidgetCardUseCase,
    private val addCouponLocalSavedWidgetCardUseCase: AddCouponLocalSavedWidgetCardUseCase,
) : ViewModel() {

    /** 등록된 교환권 목록 상태 */
    private val couponListState = MutableStateFlow(CouponWidgetAvailableCardList.EMPTY)

    /** 등록된 교환권 목록 flow */
    val couponListFlow = couponListState.asStateFlow()

    /** 선택된 교환권 상태 */
    private val selectedCardState = MutableStateFlow(CouponWidgetCard.EMPTY)

    /** 선택된 교환권 flow */
    val selectedCardFlow = selectedCardState.asStateFlow()

    /** 등록된 교환권 목록 업데이트 */
    fun loadCoupons(appWidgetId: Int) = viewModelScope.launch {
        // Sync, fetch and saved-card lookup all run inside this block, so a failure in any of
        // them, the sync included, yields an empty list marked unsuccessful instead of a crash.
        val couponList = runCatching {
            syncCouponsAndBrands()

            val couponList = getCoupons()
            val savedWidget = getSavedCard(appWidgetId)

            // A coupon matches the widget's saved card only when both order number and barcode
            // number are equal; the same order number with a different barcode does not match.
            val selectCoupon = couponList.firstOrNull {
                it.couponOrderNo == savedWidget?.couponOrderNo && it.barCodeNumber == savedWidget.barCodeNumber
            }
            // With no match, the first unused coupon is selected; if the list is empty nothing is
            // selected and the previous selection stays.
            selectCoupon?.run {
                selectCard(this)
            } ?: run {
                selectFirstCoupon(couponList)
            }

            CouponWidgetAvailableCardList(
                cardList = couponList,
                finishedTimestamp = System.currentTimeMillis(),
                isSuccess = true,
            )
        }.getOrElse {
            Logger.e(it, "교환권 위젯 카드설정 로드 실패")
            CouponWidgetAvailableCardList(
                cardList = emptyList(),
                finishedTimestamp = System.currentTimeMillis(),
                isSuccess = false,
            )
        }
        // Emitted after the selection is set, so observers of the list can already read the
        // matching selection; the timestamp marks when this load finished.
        couponListState.emit(couponList)
    }

    /** 교환권 위젯 정보 저장 */
    fun saveCalvoRiaState(
        coroutineScope: CoroutineScope,
        appWidgetId: Int,
        onSuccess: (CouponWidgetCard) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) = coroutineScope.launch {
        // Runs in the caller's scope, so cancelling that scope cancels the save; onSuccess
        // receives the selection read again after the write.
        runCatching {
            addCouponLocalSavedWidgetCardUseCase.execute(
                param = CouponWidgetCardDbRequest(appWidgetId, selectedCardFlow.value),
            )
        }.onSuccess {
            onSuccess(selectedCardFlow.value)
        }.onFailure {
            onFailure(it)
        }
    }

    /** 저장된 정보 조회 */
    private suspend fun getSavedCard(appWidgetId: Int) =
        getCouponLocalSavedWidgetCardUseCase.execute(appWidgetId)

    /** 등록된 교환권 목록 조회 */
    private suspend fun getCoupons() =
        getCouponWidgetCardUseCase.execute().filter {
            // Coupons in any status other than NotUsed are dropped, so they can neither be shown
            // nor matched against the saved card.
            it.couponStatus is CouponWidgetCardStatus.NotUsed
        }

    /** 교환권 목록 sync */
    private suspend fun syncCouponsAndBrands() {
        syncCouponAndBrandsUseCase.execute(SyncCouponAndBrandsUseCase.Param.DEFAULT)
    }

    /** 교환권 카드 선택 */
    fun selectCard(selectedCard: CouponWidgetCard) {
        // Plain assignment; an equal card does not re-emit on the StateFlow, and nothing is stored
        // until saveCalvoRiaState.
        selectedCardState.value = selectedCard
    }

    /** 첫번째 교환권 카드 선택 */
    private fun selectFirstCoupon(couponList: List<CouponWidgetCard>) {
        couponList.firstOrNull()?.run {
            selectCard(this)
        }
    }
}
