/*
 * Draws the pay info barcode data into the ready screen's barcode image view at that view's
 * current size, using the configured default barcode error correction level.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.common.code.core.CodeGenerator
import overseas.SelbeLorInfo

class PayInfoBarcodeLoader(
    private val handler: OverseasQrBarcodeUiHandler,
    private val selbeLorInfo: SelbeLorInfo,
) {
    suspend fun load() {
        // The ready binding must already be inflated, because a null binding throws here.
        val readyBinding = handler.readyBinding!!
        val codeGenerator = handler.dependencies.codeGenerator
        val imageView = readyBinding.barcodeImageView
        val bitmap = codeGenerator.generate(
            CodeGenerator.BARCODE,
            selbeLorInfo.barcodeData,
            imageView.width,
            imageView.height,
            handler.dependencies.errorCorrectionLevelDefaults.barcodeLevel,
        )
        imageView.setImageBitmap(bitmap)
    }
}
