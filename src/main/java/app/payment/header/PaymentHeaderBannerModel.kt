package app.payment.header

import androidx.annotation.ColorInt

/** The banner at the head of the payment tab; colours are ARGB. */
data class PaymentHeaderBannerModel(
    val title: String,
    val subText: String,
    @ColorInt val subTextColor: Int,
    @ColorInt val bgColor: Int,
    val iconUrl: String,
    val imageUrl: String,
    val endUrl: String,
    val eventKey: String,
) {
    companion object {
        /** No banner to show. */
        val EMPTY = PaymentHeaderBannerModel("", "", 0, 0, "", "", "", "")

        /** A filled-in banner for layout previews. */
        val DEFAULT_BANNER = PaymentHeaderBannerModel(
            title = "Payment benefits",
            subText = "See this month's offers",
            subTextColor = 0xFF666666.toInt(),
            bgColor = 0xFFF5F5F5.toInt(),
            iconUrl = "",
            imageUrl = "",
            endUrl = "",
            eventKey = "",
        )
    }
}
