/*
 * Acts on a bill QR validation result: a valid one opens the resolved mpm bill-validation URL with
 * loading shown, an invalid one goes to handleInvalidBill, and view model state resets either way.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import kotlinx.coroutines.flow.FlowCollector
import mpmresult.BillQrCodeValidationResult

class BillValidationEmitter<T>(
    private val fragment: MpmCameraFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as BillQrCodeValidationResult
        if (result.isValid) {
            // For paymentId 12 and paymentToken abc the template param becomes payment/12/abc.
            val billValidationUrl =
                fragment.mpmApiRouterAccessor.resolve(
                    apiName = "mpm",
                    key = "bill-validation",
                    templateParam = "payment/${result.paymentId}/${result.paymentToken}",
                )
            fragment.showLoading()
            fragment.openUrl(billValidationUrl)
        } else {
            fragment.handleInvalidBill()
        }

        fragment.viewModel.resetState()
    }
}
