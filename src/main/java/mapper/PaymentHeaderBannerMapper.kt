/*
 * Maps one server banner to the header model, copying the text and URLs as they are and turning
 * the two colour strings into colour ints.
 */
package mapper

import android.graphics.Color
import app.payment.header.PaymentHeaderBannerModel
import com.pririnor.payapp.common.app.engage.banner.data.PaymentHeaderBannerData

/** Server banner data to the payment header's model; a banner without a title is no banner. */
object PaymentHeaderBannerMapper {
    fun map(data: PaymentHeaderBannerData): PaymentHeaderBannerModel {
        // Only an empty title counts as no banner; a title made of spaces still builds one.
        if (data.title.isEmpty()) return PaymentHeaderBannerModel.EMPTY
        return PaymentHeaderBannerModel(
            title = data.title,
            subText = data.subText,
            subTextColor = parseColor(data.subTextColor, Color.BLACK),
            bgColor = parseColor(data.bgColor, Color.TRANSPARENT),
            iconUrl = data.iconUrl,
            imageUrl = data.imageUrl,
            endUrl = data.endUrl,
            eventKey = data.eventKey,
        )
    }

    /**
     * Color.parseColor throws on text it can't read, such as an empty string. The caller's default
     * is then used: black for the sub text, transparent for the background.
     */
    private fun parseColor(color: String, default: Int): Int = runCatching { Color.parseColor(color) }.getOrDefault(default)
}
