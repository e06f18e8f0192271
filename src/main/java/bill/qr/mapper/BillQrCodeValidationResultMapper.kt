package bill.qr.mapper

import app.bill.model.BillQRCodeValidation
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.lens.core.validator.repository.model.BillQrCodeValidationResult

/**
 * OneWayMapper gives only one direction. isEmpty is always false here, and the result's isValid
 * fills isValid.
 */
object BillQrCodeValidationResultMapper : OneWayMapper<BillQrCodeValidationResult, BillQRCodeValidation> {
    override fun map(from: BillQrCodeValidationResult): BillQRCodeValidation {
        return BillQRCodeValidation(
            isEmpty = false,
            isValid = from.isValid,
            taxType = from.taxType,
            token = from.token
        )
    }
}
