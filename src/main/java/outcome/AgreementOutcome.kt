package outcome

/**
 * What the member server answered about the third-party agreement: whether it is agreed and, when
 * not, the URL that leads to the agreement (empty when the server sent none; null when agreed).
 */
data class AgreementOutcome(
    val agreed: Boolean,
    val nextUrl: String?,
)
