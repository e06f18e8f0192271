/*
 * Builds a GiftCard from a gift card DTO. It attaches the userKey the mapper was created with and
 * copies most fields directly.
 */
package app.coupon.mapper2

import app.coupon.model.GiftCard
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.coupon.core.data.remote.model.GiftCardDto

class GiftCardMapper(private val userKey: String) : OneWayMapper<GiftCardDto, GiftCard> {
    /**
     * Sent and last update times go through parseDashDateTime, and the acceptance deadline goes
     * through parseDotDate. Any value that fails to parse becomes 0 instead of an error.
     */
    override fun map(from: GiftCardDto): GiftCard = GiftCard(
        giftSeq = from.giftSeq,
        userKey = userKey,
        itemId = from.itemid,
        price = from.itemPrice,
        thumbnailUrl = from.url,
        logoUrl = from.logoResUrl,
        plateUrl = from.plateResUrl,
        squarePlateResUrl = from.squarePlateResUrl,
        itemLabelColorCode = from.itemLabelColorCode,
        itemPriceColorCode = from.itemPriceColorCode,
        status = from.status,
        senderId = from.senderId,
        senderName = from.senderName,
        senderNickname = from.senderNickname,
        sendMessage = from.sendMessage,
        sentDateTime = PayServerDateUtil.parseDashDateTime(from.sendYMDT)?.time ?: 0,
        lastUpdateDateTime = PayServerDateUtil.parseDashDateTime(from.resultYMDT)?.time ?: 0,
        acceptanceDeadlineDateTime = PayServerDateUtil.parseDotDate(from.expirationDate)?.time ?: 0
    )
}
