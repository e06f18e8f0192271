/*
 * Draws a domestic payment's QR code into an ImageView by building a bitmap from the payment URL
 * with the handler's code generator.
 */
package com.pririnor.payapp.feature.pay.ui

import android.widget.ImageView
import com.pririnor.payapp.common.code.core.CodeGenerator
import app.payment.model.NPayMeansOfPayment

class DomesticQrCodeRenderer(
    private val imageView: ImageView,
    private val handler: PaymentUiHandler,
    private val nPayMeansOfPayment: NPayMeansOfPayment
) {
    suspend fun render() {
        // One pixel size serves as both width and height, so the code is drawn square.
        val dimension = imageView.resources.getDimensionPixelSize(DimenIds.qrSize)
        val qrCodeBitmap = handler.codeGenerator.generateBitmap(
            code = CodeGenerator.defaultContent,
            url = nPayMeansOfPayment.nPayInfoValue.url,
            width = dimension,
            height = dimension
        )
        imageView.setImageBitmap(qrCodeBitmap)
        // The trace mark is recorded only after the bitmap is on the view.
        handler.performanceTraceManager.mark("qr:generation_flow")
    }
}
