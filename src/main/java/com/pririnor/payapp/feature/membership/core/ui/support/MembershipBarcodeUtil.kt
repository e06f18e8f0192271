/*
 * Supplies the grouped barcode number for display and renders the membership barcode as a bitmap
 * off the caller's flow. getBarcodeNumber applies the model's display pattern to the raw number,
 * treating a missing number as empty. refreshBarcode launches in the given scope, returns its Job,
 * and reports through onResult either a Success carrying the bitmap or a Failure carrying the
 * thrown error.
 */
package com.pririnor.payapp.feature.membership.core.ui.support

import android.graphics.Bitmap
import com.pririnor.payapp.common.code.core.BarcodeNumberFormatter
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.support.AsyncResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import feature.membership.model.MembershipAndPartnerUiModel

class MembershipBarcodeUtil @Inject constructor(
    private val barcodeNumberFormatter: BarcodeNumberFormatter,
    private val codeGenerator: CodeGenerator,
) {
    fun getBarcodeNumber(membershipAndPartner: MembershipAndPartnerUiModel): String =
        barcodeNumberFormatter.formatWithGroupPattern(
            rawBarcodeNumber = membershipAndPartner.membership.barcodeNo.orEmpty(),
            displayFormat = membershipAndPartner.displayNumber,
        )

    fun refreshBarcode(
        coroutineScope: CoroutineScope,
        membershipAndPartner: MembershipAndPartnerUiModel,
        barcodeWidth: Int,
        barcodeHeight: Int,
        onResult: (AsyncResult<Bitmap>) -> Unit,
    ) = coroutineScope.launch {
        // runCatching turns a missing number, a missing type or a null generator result into a
        // Failure instead of an uncaught coroutine error.
        runCatching {
            // Both the number and the type are required to render a barcode
            val barcodeNo = requireNotNull(membershipAndPartner.membership.barcodeNo)
            val barcodeType = requireNotNull(membershipAndPartner.membership.barcodeType)
            requireNotNull(codeGenerator.generate(
                format = barcodeType,
                content = barcodeNo,
                width = barcodeWidth,
                height = barcodeHeight,
                errorCorrectionLevel = CodeGenerator.ErrorCorrectionLevel.M,
            ))
        }.onSuccess {
            onResult(AsyncResult.Success(it))
        }.onFailure {
            Logger.i("refreshBarcode onFailure : throwable = $it")
        }.exceptionOrNull()?.let {
            onResult(AsyncResult.Failure(it))
        }
    }
}
