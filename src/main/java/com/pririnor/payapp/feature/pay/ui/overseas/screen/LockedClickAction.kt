/*
 * On a click this starts authentication for the current partner and shows the loading view
 * meanwhile. Each of the three callbacks turns loading off again. Only the first callback also
 * finishes the handler.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import android.view.View
import com.pririnor.payapp.feature.pay.ui.support.AuthRequest

internal class LockedClickAction(private val handler: OverseasQrBarcodeUiHandler) : (View) -> Unit {
    override fun invoke(v: View) {
        // Loading is set before authenticate runs so the view is busy while the request is open.
        handler.binding!!.loadingView.loading = true
        val dependencies = handler.components
        val launcher = dependencies.payAuthLauncher
        val fragment = handler.currentFragment
        val request = AuthRequest.ByPartner(handler.viewModel.currentInfo().partner)
        val keypad = handler.keypad
        launcher.authenticate(
            fragment,
            handler.toast.toastClient,
            null,
            request,
            {
                // Each callback reads the binding again when it runs and throws if the binding has
                // been cleared by then.
                handler.binding!!.loadingView.loading = false
                OverseasQrBarcodeUiHandler.finish(handler)
            },
            {
                handler.binding!!.loadingView.loading = false
            },
            {
                handler.binding!!.loadingView.loading = false
            },
            keypad,
            null,
        )
    }
}
