/*
 * Finishes the handler whichever view was clicked.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import android.view.View

internal class OnErrorClickAction(private val handler: OverseasQrBarcodeUiHandler) : (View) -> Unit {
    override fun invoke(v: View) {
        OverseasQrBarcodeUiHandler.finish(handler)
    }
}
