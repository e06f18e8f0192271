/*
 * Draws an overseas payment's QR code into an ImageView; it works like the domestic renderer but
 * takes a different URL source and sets an explicit error correction level.
 */
package com.pririnor.payapp.feature.pay.ui

import android.widget.ImageView
import com.pririnor.payapp.common.code.core.CodeGenerator
import app.payment.model.SelbeLorMeansOfPayment
import qrcode.QrCodeSettings

class OverseasQrCodeRenderer(
    private val imageView: ImageView,
    private val handler: PaymentUiHandler,
    private val selbeLorMeansOfPayment: SelbeLorMeansOfPayment
) {
    suspend fun render() {
        val dimension = imageView.resources.getDimensionPixelSize(DimenIds.qrSize)
        val qrCodeBitmap = handler.codeGenerator.generateBitmap(
            code = CodeGenerator.defaultContent,
            url = selbeLorMeansOfPayment.payInfo.url,
            width = dimension,
            height = dimension,
            errorCorrectionLevel = QrCodeSettings.errorCorrectionLevel()
        )
        imageView.setImageBitmap(qrCodeBitmap)
        // The trace mark is recorded only after the bitmap is set on the view.
        handler.performanceTraceManager.mark("qr:generation_flow")
    }
}
