/*
 * Result of validating a bill QR code; the empty and invalid presets differ only in isEmpty.
 */
package app.bill.model

data class BillQRCodeValidation(
    val isEmpty: Boolean,
    val isValid: Boolean,
    val taxType: String,
    val token: String,
) {
    companion object {
        val empty = BillQRCodeValidation(true, false, "", "")
        val invalid = BillQRCodeValidation(false, false, "", "")
    }
}
