package app.coupon.mapper2

import app.coupon.model.GiftCard
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.coupon.core.data.remote.model.GiftCardDto

class GiftCardMapper(private val userKey: String) : OneWayMapper<GiftCardDto, GiftCard> {
    /**
     * Send and update times use the dash date-time parser, while the deadline uses the dot date
     * parser. Any time that fails to parse becomes 0 rather than failing the mapping.
     */
    override fun map(from: GiftCardDto): GiftCard = GiftCard(
        cardResId = from.giftSeq,
        userKey = userKey,
        childMallId = from.itemid,
        price = from.itemPrice,
        logoImageUrl = from.logoResUrl,
        plateImageUrl = from.plateResUrl,
        squarePlateImageUrl = from.squarePlateResUrl,
        logoImageUrl2 = from.logoResUrl2,
        plateImageUrl2 = from.plateResUrl2,
        labelColorCode = from.itemLabelColorCode,
        priceColorCode = from.itemPriceColorCode,
        usageLimitColorCode = from.priceDescColorCode,
        status = from.couponStatus,
        senderId = from.senderId,
        senderName = from.senderName,
        sendTime = PayServerDateUtil.parseDashDateTime(from.sendYMDT)?.time ?: 0,
        lastUpdateTime = PayServerDateUtil.parseDashDateTime(from.resultYMDT)?.time ?: 0,
        useDeadline = PayServerDateUtil.parseDotDate(from.expirationDate)?.time ?: 0
    )
}
