package com.pririnor.payapp.feature.pay.ui.overseas.screen

import androidx.lifecycle.viewModelScope

/** Reloads the Npay point in the view model's scope. */
internal class UpdateNPayPointAction(
    private val handler: OverseasQrBarcodeUiHandler
) : () -> Unit {

    /**
     * The load runs in viewModelScope, so it outlives view recreation until the view model is
     * cleared.
     */
    override fun invoke() {
        handler.viewModel.nPayPointLoader
            .load(handler.viewModel.viewModelScope)
    }
}
