/*
 * Handles requested wallet tabs that cannot be shown: each one is logged as a warning, and MST
 * payment also gets a short error toast.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.toast.PayToast
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

@Suppress("UNCHECKED_CAST")
class WalletTabToastCollector<T>(private val fragment: WalletFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as WalletTabDef
        Logger.instance.warn("Unsupported tab has been requested ($value). ")
        // Every other tab is only logged.
        when (value) {
            WalletTabDef.MST_PAYMENT -> PayToast
                .makeText(fragment.requireContext(), R.string.app_error_mst_unsupported, PayToast.Duration.SHORT)
                .show()

            else -> Unit
        }
    }

}
