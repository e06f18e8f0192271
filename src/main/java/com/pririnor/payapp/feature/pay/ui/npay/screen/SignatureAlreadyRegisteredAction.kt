/*
 * Handles the case where a card signature is already registered. It shows an alert with a title, a
 * description and a confirm button, and a tap on confirm retries the QR request for the same card.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog

/**
 * 이미 서명이 등록되어 있는 경우의 동작
 */
internal class SignatureAlreadyRegisteredAction(
    private val view: NPaySignatureView,
    private val handler: NPayQrUiHandler,
    private val card: Card
) : () -> Unit {
    override fun invoke() {
        WelriTecAlertDialog(view.context).apply {
            setTitleText(R.string.npay_signature_has_already_registered_title)
            setDescription(R.string.npay_signature_has_already_registered_description)
            setConfirmButton(R.string.confirm_ok) {
                // Only the confirm button triggers the retry.
                handler.retryQrRequest(card)
            }
            prepare()
            display()
        }
    }
}
