/*
 * Extends PaymentUiHandler to draw a payment method's barcode into an ImageView, sized from
 * dimension resources and produced by the handler's code generator.
 */
package com.pririnor.payapp.feature.pay.ui

import android.widget.ImageView
import com.pririnor.payapp.common.code.core.CodeGenerator
import app.payment.model.SelbeLorMeansOfPayment

suspend fun PaymentUiHandler.loadOverseasQrCode(imageView: ImageView, selbeLorMeansOfPayment: SelbeLorMeansOfPayment) {
    // 바 코드 너비
    val barCodeWidth = imageView.context.resources.getDimensionPixelSize(
        R.dimen.barCodeWidth
    )
    // 바 코드 높이
    val barCodeHeight = imageView.context.resources.getDimensionPixelSize(
        R.dimen.barCodeHeight
    )

    // The bitmap encodes selbeLorInfo.barCodeNumber at the width and height read from the view's
    // resources.
    val barCodeBitmap = this.codeGenerator.generateBarcode(
        selbeLorMeansOfPayment.selbeLorInfo.barCodeNumber,
        barCodeWidth,
        barCodeHeight
    )
    imageView.setImageBitmap(barCodeBitmap)
}
