/*
 * Runs after a signature is registered. It updates the recycler view's adapter, ends the signature
 * view's loading state and requests a QR for the signed card.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView

/**
 * 서명 등록 성공 시 동작
 */
internal class SignatureRetryAction(
    private val handler: NPayQrUiHandler,
    private val view: NPaySignatureView,
    private val card: Card
) : (String) -> Unit {
    override
    fun invoke(signature: String) {
        // With no adapter attached, nothing runs: loading stays on and no QR is requested.
        handler.binding.recyclerView.adapter?.let { adapter ->
            adapter.l(adapter.h() - 1)
            view.setLoading(false)
            handler.viewModel.requestQr(card = card, errorMessage = "카드 서명 성공. retryQrRequestAfterSignature()")
        }
    }
}
