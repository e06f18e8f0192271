/*
 * Draws a payment means' QR data into an ImageView via the host's code generator, and makes a tap
 * open a popup showing the same QR data and card text.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import android.widget.ImageView
import com.pririnor.payapp.common.code.core.CodeGenerator
import payment.NPayMeansOfPayment

/**
 * 등록된 네이페이 카드의 QR 문자열로 QR 생성
 */
internal
suspend fun loadQrCode(
    handler: NPayQrUiHandler,
    nPayMeansOfPayment: NPayMeansOfPayment,
    view: ImageView
) {
    // The bitmap takes the view's current width and height, which are 0 until the view has been
    // laid out. It uses the lowest QR error-correction level.
    view.setImageBitmap(
        handler.host.codeGenerator.generate(
            CodeGenerator.FORMAT_QR,
            nPayMeansOfPayment.info.qrData,
            view.width,
            view.height,
            CodeGenerator.ErrorCorrectionLevel.L
        )
    )
    // QR 바코드 팝업 오픈
    view.setOnClickListener {
        QrPopupDialog.newInstance(
            context = view.context,
            qrData = nPayMeansOfPayment.info.qrData,
            paymentCardText = nPayMeansOfPayment.info.cardText
        ).apply {
            prepare()
            display()
        }
    }
}
