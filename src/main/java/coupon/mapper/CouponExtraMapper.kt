/*
 * Copies a gift record's id, product order number, sender name and message between
 * CouponGiftInfoModel and CouponGiftInfo in both directions, with no conversion.
 */
package coupon.mapper

import app.coupon.model.CouponGiftInfoModel
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponGiftInfo

object CouponExtraMapper: Mapper<CouponGiftInfoModel, CouponGiftInfo> {
    /**
     * Arguments are passed by position, so they must follow each constructor's parameter order.
     */
    override fun map(from: CouponGiftInfoModel): CouponGiftInfo {
        return CouponGiftInfo(
            from.id,
            from.productOrderNo,
            from.senderName,
            from.message
        )
    }

    override fun reverse(from: CouponGiftInfo): CouponGiftInfoModel {
        return CouponGiftInfoModel(
            from.id,
            from.productOrderNo,
            from.senderName,
            from.message
        )
    }
}
