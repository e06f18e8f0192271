/*
 * Converts coupons between the stored CouponModel and the domain Coupon. Most fields are copied as
 * they are, and three status fields are turned between raw keys and typed values. map never reads
 * the userKey given at construction, while reverse writes it into every model it builds, so one
 * instance serves a single user.
 */
package coupon.mapper

import app.coupon.model.CouponModel
import com.pririnor.payapp.core.support.Mapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.Coupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAdultAuthStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponStatus

class CouponMapper(val userKey: String): Mapper<CouponModel, Coupon> {
    /**
     * status, receivingStatus and adultAuthStatus are resolved through each type's fromValue, and
     * any userKey on the model is not carried into the Coupon.
     */
    override fun map(from: CouponModel): Coupon = Coupon(
        productOrderNo = from.productOrderNo,
        orderNo = from.orderNo,
        productOrderCreatedDateTime = from.productOrderCreatedDateTime,
        productName = from.productName,
        productOption = from.productOption,
        productImageUrl = from.productImageUrl,
        barcodeNos = from.barcodeNos,
        barcodeDisplayFormats = from.barcodeDisplayFormats,
        brandId = from.brandId,
        brandName = from.brandName,
        senderId = from.senderId,
        senderName = from.senderName,
        status = CouponStatus.fromValue(from.status),
        expiryDate = from.expiryDate,
        receivedDateTime = from.receivedDateTime,
        usedDateTime = from.usedDateTime,
        receivingStatus = CouponReceivingStatus.fromValue(from.receivingStatus),
        receivingDueDateTime = from.receivingDueDateTime,
        adultAuthStatus = CouponAdultAuthStatus.fromValue(from.adultAuthStatus),
        playerKey = from.playerKey,
        validityPeriodExtensionAvailable = from.validityPeriodExtensionAvailable)

    /**
     * Each status field is written back as its key, the counterpart of the fromValue lookups in
     * map, and userKey is taken from this mapper because the Coupon does not supply one.
     */
    override fun reverse(from: Coupon): CouponModel = CouponModel(
        productOrderNo = from.productOrderNo,
        orderNo = from.orderNo,
        productOrderCreatedDateTime = from.productOrderCreatedDateTime,
        productName = from.productName,
        productOption = from.productOption,
        productImageUrl = from.productImageUrl,
        barcodeNos = from.barcodeNos,
        barcodeDisplayFormats = from.barcodeDisplayFormats,
        brandId = from.brandId,
        brandName = from.brandName,
        senderId = from.senderId,
        senderName = from.senderName,
        status = from.status.key,
        expiryDate = from.expiryDate,
        receivedDateTime = from.receivedDateTime,
        usedDateTime = from.usedDateTime,
        receivingStatus = from.receivingStatus.key,
        receivingDueDateTime = from.receivingDueDateTime,
        adultAuthStatus = from.adultAuthStatus.key,
        playerKey = from.playerKey,
        validityPeriodExtensionAvailable = from.validityPeriodExtensionAvailable,
        userKey = userKey)
}
