package com.pririnor.payapp.feature.pay.ui.mpm

import android.graphics.Bitmap
import com.naver.mobilevision.barcode.BarcodeScanner

/**
 * Passes a camera frame to the barcode scanner, unless the scanner is still busy with the previous one.
 */
internal class QrCodeBitmapHandler(private val fragment: MpmCameraFragment) : (Bitmap) -> Unit {
  override fun invoke(bitmap: Bitmap) {
    val scanner = fragment.barcodeRecognition
    // Marking RUNNING before posting makes later frames skip detection until the state returns to
    // IDLE.
    if (scanner.state == BarcodeScanner.State.IDLE) {
      scanner.state = BarcodeScanner.State.RUNNING
      scanner.handler.post { scanner.detect(bitmap) }
    }
  }
}
