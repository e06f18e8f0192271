/*
 * Pairs a required name with an optional, nullable logo URL.
 */
package payment.error

data class PayErrorCompanyInfo(
    val logoUrl: String?,
    val name: String,
)
