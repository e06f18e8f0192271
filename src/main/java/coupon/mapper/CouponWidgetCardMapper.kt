/*
 * Expands a coupon and its optional brand into widget cards, one per barcode number, each with a
 * display status, group position, formatted expiry date and brand color. Both entry points funnel
 * into buildCards: map takes domain objects, while mapCouponModel first converts raw models
 * through CouponMapper and BrandMapper.
 */
package coupon.mapper

import android.content.Context
import android.graphics.Color
import app.coupon.model.BrandModel
import app.coupon.model.CouponModel
import res.R
import com.pririnor.payapp.common.extension.hasMoreThanOne
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.coupon.core.domain.entity.Brand
import com.pririnor.payapp.feature.coupon.core.domain.entity.Coupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCardStatus
import java.text.SimpleDateFormat
import java.util.Locale

class CouponWidgetCardMapper(context: Context): OneWayMapper<CouponAndBrand, List<CouponWidgetCard>> {
    /**
     * Resolved once when the mapper is built and used whenever the brand or its color is null.
     */
    private val defaultColor = context.getColor(R.color.widget_default_brand)

    override fun map(from: CouponAndBrand): List<CouponWidgetCard> {
        return buildCards(from.coupon, from.brand)
    }

    /**
     * Only CouponMapper.map is called, and it never reads userKey, so the constructor argument
     * does not affect the cards.
     */
    fun mapCouponModel(couponModel: CouponModel, brandModel: BrandModel?): List<CouponWidgetCard> =
        buildCards(CouponMapper("").map(couponModel), BrandMapper.map(brandModel))

    private fun buildCards(coupon: Coupon, brand: Brand?): List<CouponWidgetCard> {
        val hasMultipleBarcode = coupon.barcodeNos.hasMoreThanOne()
        return coupon.barcodeNos.mapIndexed { index, barcodeNo ->
            val status = when (coupon.status) {
                CouponStatus.CANCELLED, CouponStatus.USED -> CouponWidgetCardStatus.Expired
                // A daysUntil result of 3 gives NotUsed(3) and 0 still gives NotUsed(0), while -1
                // marks the card Expired even though the status is NOT_USED.
                CouponStatus.NOT_USED ->
                    DateUtil.daysUntil(coupon.expiryDate).let { days ->
                        if (days >= 0) CouponWidgetCardStatus.NotUsed(days)
                        else CouponWidgetCardStatus.Expired
                    }
            }
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
            // ends the mapping of the whole coupon.
            val brandColor = brand?.color?.let { Color.parseColor(it) } ?: defaultColor
            // Missing brand fields become empty strings, and the brand name falls back to the
            // coupon's own brandName first. When hasMultipleBarcode holds, three barcodes give
            // idxOfGroup 1, 2, 3 with sizeOfGroup 3.
            return@mapIndexed CouponWidgetCard(
                couponOrderNo = coupon.productOrderNo,
                brandId = brand?.id ?: "",
                couponBrandImageUrl = brand?.logoUrlForDarkTheme ?: "",
                couponItemImageUrl = coupon.productImageUrl ?: "",
                couponBrandName = brand?.name ?: coupon.brandName ?: "",
                couponItemName = coupon.productName,
                barCodeNumber = barcodeNo,
                isCouponGroup = hasMultipleBarcode,
                couponStatus = status,
                // Position and count are only set when the coupon has several barcodes, otherwise -1
                idxOfGroup = if (hasMultipleBarcode) index + 1 else -1,
                sizeOfGroup = if (hasMultipleBarcode) coupon.barcodeNos.size else -1,
                expiresDate = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(coupon.expiryDate),
                brandColor = brandColor
            )
        }
    }

}
