/*
 * Callback for a card whose signature is already registered that shows an alert, using the
 * signature view's context, with a fixed title, a message and a single OK button.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.payapp.R

internal class SignatureAlreadyRegistered(
    private val view: NPaySignatureView,
    private val handler: MstPaymentsDetailUiHandler,
    private val card: Card,
) : () -> Unit {
    override fun invoke() {
        WelriTecAlertDialog(context = view.context).apply {
            setTitle(R.string.npay_signature_has_already_registered_title)
            setMessage(R.string.npay_signature_has_already_registered_description)
            // The OK button hands the handler and the card to SignatureAlreadyRegisteredConfirm,
            // so any follow-up runs only after the user confirms.
            setPositiveButton(
                R.string.confirm_ok,
                onClick = SignatureAlreadyRegisteredConfirm(handler, card),
            )
            build()
            show()
        }
    }
}
