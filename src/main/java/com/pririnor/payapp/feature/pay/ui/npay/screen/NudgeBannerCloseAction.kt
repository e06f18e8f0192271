/*
 * On nudge banner close, asks the view model to retry QR issuance with the stored card, which may
 * be null.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.core.domain.entity.PayCard

internal class NudgeBannerCloseAction(
    private val handler: NPayQrUiHandler,
    private val card: PayCard?,
) : () -> Unit {
    override fun invoke() {
        handler.viewModel.retryIssue(card = card, reason = "넛지 X 버튼으로 종료후 QR 발급 시도")
    }
}
