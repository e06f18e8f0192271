/*
 * Holds a point balance with its info text and an optional logo URL.
 */
package welritec.payments.model

public data class WelriTecPaymentsVoucherPointInfo constructor(
    val pointInfoText: String,
    val pointInfoLogoImageUrl: String?,
    val pointInfoBalance: Long,
)
