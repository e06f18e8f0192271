package com.pririnor.payapp.feature.pay.ui.mpm

/**
 * Hands the recognized value to the view model as the native payment reserve id (fallback branch).
 */
internal class ReserveIdFallbackQrcodeHandler(private val fragment: MpmCameraFragment) {
  operator fun invoke(qrcode: String) {
    // The scanned string is passed on unchanged as the reserve id.
    fragment.viewModel.setMpmNativePaymentReserveId(qrcode)
  }
}
