/*
 * Inflates the open banking agreement stub, whose root is itself the agreement view, and stores a
 * binding for it on the handler. It then sets up the view's logo and wires the view to the pay
 * method service, the agreement use case and callbacks backed by the handler.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementView
import viewbinding.OpenBankingAgreementBinding

class OpenBankingAgreementBinder(private val handler: OverseasQrBarcodeUiHandler) :
    () -> Unit {
    override fun invoke() {
        val rootView = handler.binding.openBankingAgreementViewStub.inflate()
            ?: throw NullPointerException("rootView")
        val agreementView = rootView as OpenBankingAgreementView
        // 3 selects the open banking agreement variant of the shared binding class
        handler.selbeLorOpenBankingAgreementBinding =
            OpenBankingAgreementBinding(3, agreementView, agreementView)
        val infoView = handler.selbeLorOpenBankingAgreementBinding!!.openBankingAgreementView as OpenBankingAgreementView
        handler.setupLogoView(infoView.binding.logoView)
        (handler.selbeLorOpenBankingAgreementBinding!!.openBankingAgreementView as OpenBankingAgreementView)
            .setup(
                handler.payViewModel.getPayMethodService(),
                handler.dependencies.openBankingAgreementUseCase,
                OpenBankingAgreementListener(handler, 0),
                OpenBankingUrlHandler(handler),
                null,
            )
    }
}
