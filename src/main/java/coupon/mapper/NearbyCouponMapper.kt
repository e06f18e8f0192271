/*
 * Builds the nearby-coupon list from a server response, keeping its location service link and
 * address name next to one group entry for each result that has something to show.
 */
package coupon.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.NearbyCouponDataDto
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponBadge
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponGroupList
import com.pririnor.payapp.feature.coupon.core.domain.entity.NearbyCouponItem

object NearbyCouponMapper: OneWayMapper<NearbyCouponDataDto, NearbyCouponGroupList> {
    override fun map(from: NearbyCouponDataDto): NearbyCouponGroupList {
        // A result with a merchant becomes a group built from the merchant's fields and optional
        // badge. Otherwise its first coupon stands in, and the coupon count becomes the size, so
        // three coupons make a group of size 3. mapNotNull drops any result with neither a
        // merchant nor coupons.
        return NearbyCouponGroupList(
            from.result.mapNotNull { it.merchant?.let { merchant ->
                NearbyCouponItem.Group(
                    merchant.name,
                    merchant.numberOfCoupons,
                    merchant.imageUrl,
                    merchant.landingURL,
                    merchant.badge?.let { NearbyCouponBadge(it.text, it.textColor, it.backgroundColor) })
            } ?: it.coupons.firstOrNull()?.let { rep ->
                    NearbyCouponItem.Group(rep.representativeInfo, it.coupons.size, rep.image, rep.landingURL)
                }
            },
        from.locationBasedServiceProvisionLink,
        from.addressName)
    }
}
