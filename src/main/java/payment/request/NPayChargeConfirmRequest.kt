package payment.request

/** Confirms a reserved pay-money charge of the transit card by its transaction id. */
data class NPayChargeConfirmRequest(
    val transactionId: String
)
