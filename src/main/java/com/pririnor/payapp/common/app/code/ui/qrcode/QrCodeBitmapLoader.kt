/*
 * Draws the first code item as a QR bitmap into the bound image view, sized from the view and
 * capped by a dimension resource. The suspend invoke reads the controller's binding, generator,
 * code source and correction defaults, then sets the generated bitmap on the image view.
 */
package com.pririnor.payapp.common.app.code.ui.qrcode

import android.widget.ImageView
import com.pririnor.payapp.R
import util.DensityUtils

class QrCodeBitmapLoader(
    private val controller: QrCodeViewController,
    private val codeItems: List<com.pririnor.payapp.common.code.core.CodeItem>,
) {
    suspend operator fun invoke() {

        val maxWidthHeightVal = controller.binding.root.resources.getDimensionPixelSize(R.dimen.code_activity_qr_code_max_size)

        // Only codeItems[0] is rendered, so an empty list throws IndexOutOfBoundsException. Each
        // side is the view size times display density, passed through toPixelSize, then clamped: a
        // converted 900 with a 600 cap becomes 600.
        val codeMap = controller.generator.generate(
            com.pririnor.payapp.common.code.core.CodeGenerator.QR_CODE_FORMAT,
            codeItems[0].value,
            DensityUtils.toPixelSize(
                (controller.binding.qrCodeImage as ImageView).width
                    .times(controller.binding.root.context.resources.displayMetrics.density)
            )
                .let { width -> if (width > maxWidthHeightVal) maxWidthHeightVal else width },
            DensityUtils.toPixelSize(
                (controller.binding.qrCodeImage as ImageView).height
                    .times(controller.binding.root.context.resources.displayMetrics.density)
            )
                .let { height -> if (height > maxWidthHeightVal) maxWidthHeightVal else height },
            if (controller.codeSource != com.pririnor.payapp.common.code.core.CodeSource.NAVER_PAY) {
                controller.correctionDefaults.defaultLevel
            } else {
                com.pririnor.payapp.common.code.core.CodeGenerator.ErrorCorrectionLevel.L
            },
        )

        (controller.binding.qrCodeImage as ImageView).apply {
            setImageBitmap(
                codeMap,
            )
        }
    }
}
