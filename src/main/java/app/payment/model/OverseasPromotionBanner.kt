/*
 * Wraps a list of logo URL strings for an overseas promotion banner.
 */
package app.payment.model

data class OverseasPromotionBanner(
    val logoUrls: List<String>
)
