/*
 * Submits a signature. It shows loading, takes the card at the card list's selected index among
 * the cards of the state's card type, and registers the signature with success, already-registered
 * and error callbacks bound to that card and view.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.PayUiState
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView

/**
 * 서명 등록 시 동작
 */
internal class SignatureSubmitAction(
    private val view: NPaySignatureView,
    private val handler: NPayQrUiHandler,
    private val signatureUiState: PayUiState.SignatureUiState

) : (String) -> Unit {
    override
    fun invoke(signature: String) {
        view.setLoading(true)

        handler.viewModel.apply {
            // getOrNull returns null when the index is out of range, for example index 2 when
            // there are two cards.
            val card = getCards(signatureUiState.cardType).getOrNull(cardList.state.value.selectedIndex)
            // With no card, nothing is registered and the loading state set above stays on.
            card?.let {
                registerSignature(
                    card,
                    signature,
                    SignatureRetryAction(
                        handler = handler,
                        view = view,
                        card = it
                    ),
                    SignatureAlreadyRegisteredAction(
                        handler = handler,
                        view = view,
                        card = it
                    ),
                    SignatureErrorAction(
                        handler = handler,
                        view = view
                    )
                )
            }
        }
    }
}
