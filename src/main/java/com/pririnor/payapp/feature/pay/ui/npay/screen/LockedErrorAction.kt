package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView

// 잠금 해제 인증 실패 시 로딩을 끄는 콜백
internal class LockedErrorAction(
    private val lockedView: CommonPayLockedView
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The throwable is not reported; a failure only ends the loading that LockedAuthAction
        // turned on.
        lockedView.setLoading(false)
    }
}
