package bill.qr.mapper

import app.bill.model.BillQRCodeValidation
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.lens.core.validator.repository.model.BillQrCodeValidationResult

/**
 * OneWayMapper gives only one direction. isValidToken is always false here, and the result's isValid
 * fills isQrCode.
 */
object BillQrCodeValidationResultMapper : OneWayMapper<BillQrCodeValidationResult, BillQRCodeValidation> {
    override fun map(from: BillQrCodeValidationResult): BillQRCodeValidation {
        return BillQRCodeValidation(
            isValidToken = false,
            isQrCode = from.isValid,
            creditCardMessage = from.taxTypeText,
            tokenMessage = from.tokenText
        )
    }
}
