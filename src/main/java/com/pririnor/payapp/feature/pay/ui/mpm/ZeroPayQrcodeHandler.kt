package com.pririnor.payapp.feature.pay.ui.mpm

/**
 * Validates the recognized value as a ZeroPay QR code.
 */
internal class ZeroPayQrcodeHandler(
  private val fragment: MpmCameraFragment,
  private val value: String
) {
  operator fun invoke(it: Any) {
    // The argument is ignored; only the constructor value is validated.
    fragment.viewModel.setZeroPayQRCodeValidation(value)
  }
}
