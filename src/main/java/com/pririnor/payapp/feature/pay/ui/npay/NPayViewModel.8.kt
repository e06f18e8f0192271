package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.model.LoadState
import app.payment.model.NPayTransportStatus
import app.payment.model.RecentPointBenefits
import remote.RemoteViewRefreshable
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.payapp.feature.pay.core.domain.entity.CardType
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayDomesticQRCodeUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayCpmPaymentStateUseCase
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import merchant.MerchantFilter

@HiltViewModel
class NPayViewModel @Inject constructor(
    val domesticQrCodeUseCase: GetNPayDomesticQRCodeUseCase,
    val postNPayCpmPaymentStateUseCase: PostNPayCpmPaymentStateUseCase,
    val payPointRefresher: PayPointRefresher,
    val payAppConfig: RemoteViewRefreshable
) : ViewModel(),
    RightAwayPaymentHandler {
    /**
     * Eager sharing keeps .value current with no collector, which the index lookups below rely on.
     * Until the first upstream emission, the value is an empty CardListState2(), so lookups return
     * -1.
     */
    val cardListState: StateFlow<CardListState2> = transportService.cardListState.map { state ->
        CardListState2(
            state.isEmpty,
            state.cardList.map { card ->
                NPayCardDetail(
                    cid = card.cid,
                    alias = card.alias,
                    cardName = card.cardName,
                    pointAmount = card.pointAmount,
                    depositAmount = card.depositAmount,
                    cardImage = card.cardImage,
                    smallCardImage = card.smallCardImage,
                    active = card.active,
                    used = card.used,
                    cardKind = card.cardKind
                )
            },
            state.payPolicies,
            state.paymentStates,
            state.accumulatedPaymentPolicies,
            state.membershipInfo
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        CardListState2()
    )

    val message: StateFlow<String> = transportService.message.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ""
    )

    val benefitResult: StateFlow<LoadState<NPayTransportStatus>> = transportService.inAppBrowserPaymentState

    val bannerState: StateFlow<MerchantFilter> = transportService.bannerState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        MerchantFilter(false, "")
    )

    private val needVoucherPointUpdateState = MutableStateFlow(false)

    /**
     * Exposed as a SharedFlow but backed by a StateFlow, so new collectors get the latest value
     * and an equal consecutive value is not re-emitted.
     */
    val needVoucherPointUpdate = needVoucherPointUpdateState.asSharedFlow()

    fun setNeedVoucherPointUpdateState(needVoucherPointUpdate: Boolean) {
        // Setting the value it already holds emits nothing to collectors.
        needVoucherPointUpdateState.value = needVoucherPointUpdate
    }

    fun updateOpenBankingAgreementState(agree: Boolean) {
        viewModelScope.launch {
            isRefreshingFlow.emit(agree)
        }
    }

    /**
     * 최근 구매내역 목록을 업데이트합니다.
     * @param useSkeleton 스켈레톤 로딩을 사용할지 여부
     * @return 비동기 작업을 관리하는 Job 객체
     */
    fun updateRecentPaymentHistory(useSkeleton: Boolean): Job =
        viewModelScope.launch {
            // Publishing Loading sits inside runCatching, so an exception from that call also ends
            // in the Failure branch instead of escaping the coroutine.
            runCatching {
                paymentRepository.setRecentPaymentHistory(
                    loadState = LoadState.Loading(
                        value = emptyList(),
                        useSkeleton = useSkeleton
                    )
                )
                // History is always requested for this one fixed payment code, whatever card is
                // selected.
                loadRecentPaymentHistory(paymentCode = "BCPAYBOOC")
            }.onSuccess {
                paymentRepository.setRecentPaymentHistory(
                    loadState = LoadState.Success(value = it, useSkeleton = useSkeleton)
                )
            }.onFailure {
                // The list is reset to empty on failure, so collectors never keep items from an
                // earlier load.
                paymentRepository.setRecentPaymentHistory(
                    loadState = LoadState.Failure(
                        throwable = it,
                        value = emptyList(),
                        useSkeleton = useSkeleton
                    )
                )
            }
        }

    /**
     * 최근 포인트 적립 혜택 정보를 업데이트합니다.
     * @param useSkeleton 스켈레톤 로딩을 사용할지 여부
     * @return 비동기 작업을 관리하는 Job 객체
     */
    fun updateRecentPointBenefits(useSkeleton: Boolean): Job =
        viewModelScope.launch {
            runCatching {
                paymentRepository.setRecentPointBenefits(
                    loadState = LoadState.Loading(
                        value = RecentPointBenefits.placeholder(),
                        useSkeleton = useSkeleton
                    )
                )
                // On success, the loaded value replaces the placeholder shown during Loading.
                loadRecentPointBenefits()
            }.onSuccess {
                paymentRepository.setRecentPointBenefits(
                    loadState = LoadState.Success(value = it, useSkeleton = useSkeleton)
                )
            }.onFailure {
                // Failure falls back to empty() rather than the placeholder() used while loading.
                paymentRepository.setRecentPointBenefits(
                    loadState = LoadState.Failure(
                        throwable = it,
                        value = RecentPointBenefits.empty(),
                        useSkeleton = useSkeleton
                    )
                )
            }
        }

    /**
     * 지정된 카드 ID의 카드 목록에서 인덱스를 반환합니다.
     * @param cid 조회할 카드의 ID
     * @return 카드가 존재하면 해당 인덱스(0부터 시작), 없으면 -1을 반환
     */
    fun indexOfCardById(cid: String): Int {
        // Returns the first match if cids repeat, and -1 when none matches.
        return cardListState.value.cardList.indexOfFirst { it.cid == cid }
    }

    /**
     * 지정된 카드 ID에 해당하는 배너가 아닌 카드의 인덱스를 반환합니다.
     *
     * 배너 카드(CardType.BANNER_PARTNER, CardType.BANNER_RECOMMENDED)는 제외하고
     * 일반 카드 목록에서만 해당 카드 ID의 인덱스를 찾습니다.
     *
     * @param cid 찾으려는 카드의 ID
     * @return 지정된 카드 ID에 해당하는 카드가 있으면 인덱스 값, 없으면 -1
     */
    fun indexOfNonBannerCardById(cid: String): Int {
        // The index counts only non-banner cards, so it can differ from indexOfCardById. With
        // [banner, A, B], this returns 0 for A, while indexOfCardById returns 1.
        return cardListState.value.cardList.filter {
            it.cardKind != CardType.BANNER_PARTNER && it.cardKind != CardType.BANNER_RECOMMENDED
        }.indexOfFirst { it.cid == cid }
    }

}
