/*
 * Describes one overseas merchant entry: its name, logo, event link, badge flag and hashtags.
 */
package app.payment.model

data class OverseasMerchant(
        val usageSeq: Int,
        val merchantName: String,
        val merchantLogoUrl: String,
        val eventUrl: String,
        val isVisibleEventBadge: Boolean,
        val hashTagList: List<String>
)
