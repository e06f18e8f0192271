/*
 * Inflates the maintenance stub, stores it on the handler as the root of a PayToastBinding, then
 * passes the stub's logo view to the handler. The cast throws if the stub inflates any view other
 * than MaintenanceView.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.feature.pay.ui.customview.MaintenanceView
import simplebinding.PayToastBinding

internal class InflateMaintenanceBinding(
    private val handler: OverseasQrBarcodeUiHandler
) : () -> Unit {

    override fun invoke() {
        val view = handler.binding.maintenanceViewStub.inflate()
            ?: throw NullPointerException("rootView")

        val maintenanceView = view as MaintenanceView
        handler.serviceMaintenanceBinding = PayToastBinding(2, maintenanceView, maintenanceView)

        handler.bindLogoView((handler.serviceMaintenanceBinding!!.root as MaintenanceView)
            .binding.logoView)
    }
}
