/*
 * Signature success callback that works through the recycler view's adapter, passing its last
 * position to l, and then clears the signature view's loading state and logs the card.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView

internal class SignatureSuccess(
    private val handler: MstPaymentsDetailUiHandler,
    private val view: NPaySignatureView,
    private val card: Card,
) : (String) -> Unit {
    override fun invoke(signature: String) {
        with(handler) {
            // If no adapter is attached, none of these steps run, and that includes clearing the
            // loading state.
            binding.recyclerView.adapter?.run {
                // With 5 items this passes 4, and with an empty adapter it passes -1.
                l(itemCount - 1)
                view.setLoading(false)
                viewModel.log(target = card, description = "카드 서명 성공. retryQrRequestAfterSignature()")
            }
        }
    }
}
