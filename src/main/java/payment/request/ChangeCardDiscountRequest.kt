package payment.request

/** Changes the transit card's fare discount type; the encrypted birthday is sent for child and teenager fares. */
data class ChangeCardDiscountRequest(
    val encryptedBirthday: String,
    val cardDiscountTypeCode: String
)
