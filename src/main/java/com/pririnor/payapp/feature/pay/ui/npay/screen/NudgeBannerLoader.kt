package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View
import com.pririnor.payapp.feature.pay.core.domain.entity.PayCard
import com.pririnor.payapp.feature.pay.ui.PayUiState
import kotlinx.coroutines.delay

/**
 * 넛지 배너 로딩 유틸리티
 *
 * viewModel.uiState 에 따라 분기하여 넛지 배너를 새로고침하거나 QR 재발급을 시도한다.
 *
 * @param handler 이벤트 위임 핸들러
 * @param card QR 재발급 및 완료 버튼 처리에 사용할 결제 수단
 */
internal class NudgeBannerLoader(
    private val handler: NPayQrUiHandler,
    private val card: PayCard?,
) {

    /**
     * 넛지 배너 로딩 수행
     *
     * Finished 상태면 완료 버튼 로딩을 해제하고 클릭 리스너를 설정한다.
     * Loading 상태면 팝업형은 2초 대기 후 여전히 로딩 중일 때 배너를 갱신하고, 로딩 표시를 해제한다.
     * Ready 상태면 팝업형은 배너 갱신, 아니면 QR 재발급을 시도한다.
     *
     * @param isPopUpType 팝업형 여부
     * @param view 넛지 배너 갱신에 전달할 뷰
     */
    suspend fun load(isPopUpType: Boolean, view: View?) = with(handler) {
        // The branch uses the uiState read once here; only the check after the delay sees a later
        // state.
        when (val s = viewModel.uiState.value) {
            // 결제 완료 상태: 완료 버튼 로딩 해제 후 클릭 리스너 설정
            is PayUiState.Finished -> {
                binding.finishView.apply {
                    setFinishButtonLoadingState(false)
                    // The click action keeps the isPopUpType, view and card given to this call.
                    setFinishButtonClickListener(
                        FinishButtonClickAction(isPopUpType, handler, view, card),
                    )
                }
            }
            // 로딩 중: 팝업형은 2초 대기 후 여전히 로딩 중이면 넛지 배너 갱신
            is PayUiState.Loading -> {
                if (isPopUpType) {
                    // Waits 2000 ms (2 s); the state is read again because it may have left
                    // Loading in the meantime.
                    delay(2000)
                    if (viewModel.uiState.value is PayUiState.Loading) {
                        viewModel.refreshNudgeBanner(view)
                    }
                    // The loading indicator is cleared even when the banner was not refreshed.
                    binding.pointDrawResultView.setPointDrawResultLoadingState(false)
                } else {
                    binding.pointDrawResultView.setPointDrawResultLoadingState(false)
                }
            }
            // Ready 상태: 팝업형은 넛지 배너 갱신, 아니면 QR 재발급을 시도
            is PayUiState.Ready -> {
                if (isPopUpType) {
                    viewModel.refreshNudgeBanner(view)
                } else {
                    // In non-popup Ready, the QR is reissued with the held card, which may be
                    // null.
                    viewModel.retryIssue(card = card, reason = "넛지 로딩 종료후 QR 발급 시도")
                }
            }
            else -> {
                /* do nothing */
            }
        }
    }
}
