package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView
import com.pririnor.payapp.feature.pay.ui.npay.NPayUiState

/**
 * 오류 화면 닫기 클릭 액션
 *
 * 재시도 가능한 오류면 `retryIssue()`를 호출하고, 그 외에는 `CloseEvent`로 닫는다.
 *
 * @param errorView 재시도 가능 여부 판단에 사용하는 오류 뷰
 * @param errorUiState 재시도 가능 여부 판단에 쓸 오류를 담은 상태 (Error)
 * @param handler 이벤트 위임 핸들러
 */
internal class ErrorDismissAction(
    private val errorView: CommonErrorView,
    private val errorUiState: PayUiState.Error,
    private val handler: NPayQrUiHandler
) : (View) -> Unit {
    override fun invoke(view: View) = with(handler) {
        // The errorView judges retryability from the throwable stored at construction, not from
        // the current uiState.
        val isRetryable = errorView.isRetryable(errorUiState.throwable)
        if (isRetryable) {
            // The retry takes its card from cardFor(null), not from a held card; otherwise the
            // screen closes.
            viewModel.retryIssue(card = viewModel.cardFor(null), reason = "에러 화면에서 닫기 중 코드뷰 복귀")
        } else {
            viewModel.sendEvent(NPayUiState.CloseEvent)
        }
    }
}
