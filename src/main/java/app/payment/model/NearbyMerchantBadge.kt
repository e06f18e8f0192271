/*
 * Holds a badge's text, text color and background color as strings; toString prints them under the
 * label NPayNearbyMerchantBadge.
 */
package app.payment.model

data class NearbyMerchantBadge(
    val text: String,
    val textColor: String,
    val backgroundColor: String
) {
    override fun toString(): String =
        "NPayNearbyMerchantBadge(text=$text, textColor=$textColor, backgroundColor=$backgroundColor)"
}
