/*
 * Renders one barcode at the image view's size and binds it to the holder. invoke passes the
 * item's format to the holder's generator, using the default barcode format when the format is
 * blank. It then hands the result to bindBarcode with the item, index and state.
 */
package com.pririnor.payapp.common.app.code.ui.barcode

import android.widget.ImageView

class GenerateAndBindBarcodeAction(
    private val holder: com.pririnor.payapp.common.app.code.ui.barcode.BarcodeItemViewHolder,
    private val codeItem: com.pririnor.payapp.common.code.core.CodeItem,
    private val barcodeImageView: ImageView,
    private val dualCodeItem: com.pririnor.payapp.common.app.code.ui.barcode.DualCodeItem,
    private val index: Int,
    private val codeState: Int,
) {

    /**
     * The size comes from measuredWidth and measuredHeight at call time, so it reflects the view's
     * last measure pass.
     */
    suspend operator fun invoke() {
        val formattedCodeNumber = holder.generator.generate(
            codeItem.format.ifBlank { com.pririnor.payapp.common.code.core.CodeGenerator.BARCODE_FORMAT },
            codeItem.value,
            barcodeImageView.measuredWidth,
            barcodeImageView.measuredHeight,
            com.pririnor.payapp.common.code.core.CodeGenerator.ErrorCorrectionLevel.L,
        )

        holder.bindBarcode(dualCodeItem, index, codeItem, codeState, formattedCodeNumber)
    }
}
