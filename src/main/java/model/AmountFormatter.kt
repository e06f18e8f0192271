package model

/**
 * The QR code the payment screen was opened with, kept so the screen can be rebuilt from it
 * (the UnionPay acquirer page) or the order cancelled for its partner.
 */
data class AmountFormatter(
    val qrCode: String,
    val partnerCode: String = "",
) {
    companion object {
        fun initial() = AmountFormatter("")
    }
}
