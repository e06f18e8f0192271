package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView

// 잠금 해제 취소 시 로딩을 끈다
internal class LockedCancelAction(
    private val lockedView: CommonPayLockedView
) : () -> Unit {
    override fun invoke() {
        // Cancel ends the loading turned on by LockedAuthAction; nothing is reissued.
        lockedView.setLoading(false)
    }
}
