package bill.qr.mapper

import app.bill.model.BillQRCodeValidation
import com.pririnor.payapp.core.support.Mapper2
import com.pririnor.payapp.feature.lens.core.validator.repository.model.BillQrCodeValidationResult

/**
 * Mapper2 gives only one direction. isValidToken is always false here, and the result's isValid
 * fills isQrCode.
 */
object BillQrCodeValidationResultMapper : Mapper2<BillQrCodeValidationResult, BillQRCodeValidation> {
    override fun map(from: BillQrCodeValidationResult): BillQRCodeValidation {
        return BillQRCodeValidation(
            isValidToken = false,
            isQrCode = from.isValid,
            creditCardMessage = from.taxTypeText,
            tokenMessage = from.tokenText
        )
    }
}
