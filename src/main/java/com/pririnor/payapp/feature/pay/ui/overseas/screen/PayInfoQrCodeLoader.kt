/*
 * Draws the pay info QR data into the ready screen's QR image view, with error correction fixed at
 * level L.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.common.code.core.CodeGenerator
import overseas.SelbeLorInfo

class PayInfoQrCodeLoader(
    private val handler: OverseasQrBarcodeUiHandler,
    private val selbeLorInfo: SelbeLorInfo,
) {
    suspend fun load() {
        val readyBinding = handler.readyBinding!!
        val codeGenerator = handler.dependencies.codeGenerator
        val imageView = readyBinding.qrCodeImageView
        // The size is read from the view at call time, so it is zero before the view's first
        // layout pass.
        val bitmap = codeGenerator.generate(
            CodeGenerator.QR_CODE,
            selbeLorInfo.qrCodeData,
            imageView.width,
            imageView.height,
            CodeGenerator.ErrorCorrectionLevel.L,
        )
        imageView.setImageBitmap(bitmap)
    }
}
