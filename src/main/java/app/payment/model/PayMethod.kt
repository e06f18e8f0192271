/*
 * Describes one selectable payment method: its service, partner and selection state, plus optional
 * logo, badge, guide image and description data.
 */
package app.payment.model

import androidx.annotation.DrawableRes
import country.Country
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService

/**
 * Only service, partner and selected lack defaults, so callers may omit every asset field; the
 * per-country guide image map defaults to empty.
 */
data class PayMethod(
    val service: PayMethodService,
    val partner: String,
    val selected: Boolean,
    val logoUrl: String = "",
    val qrLogoUrl: String = "",
    val qrLogoJpUrl: String = "",
    val badgeUrl: String = "",
    val badgeLinkUrl: String = "",
    @DrawableRes val logoFallbackRes: Int = 0,
    val overseasBottomGuideImgUrl: Map<Country, String> = mapOf(),
    val overseasBottomGuideEnglishImgUrl: String = "",
    val overseasCompleteImg: String = "",
    val description: String = "",
)
