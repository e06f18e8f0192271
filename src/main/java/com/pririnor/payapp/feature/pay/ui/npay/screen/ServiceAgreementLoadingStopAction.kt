/*
 * Callback that takes no arguments and only turns off the terms agreement view's loading state.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementView

/**
 * 약관 동의 로딩 종료 동작
 */
internal class ServiceAgreementLoadingStopAction(
    private val view: NPayAgreementView
): () -> Unit {
    override
    fun invoke() {
        view.setLoading(false)
    }
}
