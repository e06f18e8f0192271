/*
 * Holds one payment's point draw result: its amount and multiple, button texts, event page link,
 * partner type, and what kind of draw comes next.
 */
package app.mpm.alipay

import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType

data class MpmPointDraw(
    val paymentId: String,
    val amount: Long,
    val amountFormatted: String,
    val multiple: Int,
    val canDrawPayAppBonus: Boolean,
    val buttonText: String,
    val buttonHighlightText: String,
    val eventPageUrl: String,
    val nextDrawType: NextDrawType,
    val mpmPartnerType: MpmPartnerType = MpmPartnerType.NAVERPAY,
) {
    /**
     * WebView carries its own URL, while Native and Unavailable hold no data and so are single
     * objects.
     */
    sealed class NextDrawType {
        data object Native : NextDrawType()
        data class WebView(val url: String) : NextDrawType()
        data object Unavailable : NextDrawType()

        companion object {
            const val NATIVE = "NATIVE"
            const val WEB_VIEW = "WEB_VIEW"
        }
    }
}
