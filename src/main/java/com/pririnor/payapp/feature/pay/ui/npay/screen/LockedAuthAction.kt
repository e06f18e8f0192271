package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.view.View
import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import com.pririnor.payapp.feature.pay.ui.support.AuthRequest

/**
 * Locked 상태(잠금) 진입 시 설정되는 잠금 해제 클릭 액션
 * 로딩 활성화 → AuthRequest 구성 → AuthLauncher 가 콜백 시 로딩 종료·재발급 수행
 *
 * @param lockedView 잠금 해제 버튼 로딩 제어용 뷰
 * @param handler 이벤트 위임 핸들러
 * @param lockedState 잠금 상태 (paymentId 가 없으면 BCPAYBOOC 인증 타입 사용)
 */
internal class LockedAuthAction(
    private val lockedView: CommonPayLockedView,
    private val handler: NPayQrUiHandler,
    private val lockedState: PayUiState.Locked
) : (View) -> Unit {
    override fun invoke(view: View) = with(handler) {
        // Loading goes on before the launch; onSuccess, onError and onCancel each turn it off
        // again.
        lockedView.setLoading(true)
        // The auth type depends only on whether lockedState.paymentId is null; new callbacks are
        // made on every click.
        payViewModel.authLauncher.launch(
            fragment = fragment,
            toastClient = payViewModel.toastClient,
            request = AuthRequest.Config(type = if (lockedState.paymentId == null) "BCPAYBOOC" else "NAVERPAY_AUTH"),
            keypad = keypad,
            onSuccess = LockedReissueAction(lockedView, this, lockedState),
            onError = LockedErrorAction(lockedView),
            onCancel = LockedCancelAction(lockedView),
        )
    }
}
