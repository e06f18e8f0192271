package mpmentity

/**
 * The code value (and, for GLN, the country) a merchant QR identification was asked for.
 */
data class IdentificationRequest(
    val codeValue: String,
    val countryCode: String = "",
)
