package com.pririnor.payapp.feature.pay.ui.mpm

/**
 * Validates the recognized value as a LINE Pay QR code.
 */
internal class LinePayQrcodeHandler(
  private val fragment: MpmCameraFragment,
  private val value: String
) {
  operator fun invoke(qrcode: String) {
    // The constructor value is validated; the qrcode argument is not passed on.
    fragment.viewModel.setLinePayQRCodeValidation(value)
  }
}
