/*
 * Logs a native payment reserve, hands its reserveId and the fragment's paymentCallback to a_2.A,
 * then resets view model state.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import androidx.datastore.a_2
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import mpmresult.NativePaymentReserve

class NativePaymentEmitter<T>(
    private val fragment: MpmCameraFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a NativePaymentReserve throws ClassCastException here.
        val nativePaymentReserveId = value as NativePaymentReserve
        Logger.instance.log("nativePaymentReserveId: $nativePaymentReserveId")
        a_2.A(nativePaymentReserveId.reserveId, fragment.paymentCallback)
        fragment.viewModel.resetState()
    }
}
