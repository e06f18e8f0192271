/*
 * Turns a gift card model into the domain GiftCard in one direction only, copying price, image
 * URLs, color codes, sender details and timestamps unchanged. Only status is converted, through
 * GiftCardStatus.fromValue, so any unfamiliar raw status is handled however that lookup handles
 * it.
 */
package coupon.mapper

import app.coupon.model.GiftCard as GiftCardModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCardStatus

object GiftCardMapper: OneWayMapper<GiftCardModel, GiftCard> {
    override fun map(from: GiftCardModel): GiftCard {
        // Named arguments keep this mapping independent of the constructor's parameter order.
        return GiftCard(giftSeq = from.giftSeq,
            itemId = from.itemId,
            price = from.price,
            thumbnailUrl = from.thumbnailUrl,
            logoUrl = from.logoUrl,
            plateUrl = from.plateUrl,
            squarePlateResUrl = from.squarePlateResUrl,
            itemLabelColorCode = from.itemLabelColorCode,
            itemPriceColorCode = from.itemPriceColorCode,
            status = GiftCardStatus.fromValue(from.status),
            senderId = from.senderId,
            senderName = from.senderName,
            senderNickname = from.senderNickname,
            sendMessage = from.sendMessage,
            sentDateTime = from.sentDateTime,
            lastUpdateDateTime = from.lastUpdateDateTime,
            acceptanceDeadlineDateTime = from.acceptanceDeadlineDateTime)
    }
}
