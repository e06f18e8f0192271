package com.pririnor.payapp.feature.wallet.ui.favoritefriend

// 리플 효과 제거를 위한 클릭 핸들러 분리
class NoRippleClickWrapper(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        handleClick()
    }

    /**
     * Only forwards to onClick and adds no work around the call.
     */
    private fun handleClick() {
        onClick()
    }
}
