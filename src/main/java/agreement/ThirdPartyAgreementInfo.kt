/*
 * Holds whether a third-party agreement was accepted, plus an optional agreement URL.
 */
package agreement

data class ThirdPartyAgreementInfo(
    val agreed: Boolean,
    val agreementUrl: String?,
)
