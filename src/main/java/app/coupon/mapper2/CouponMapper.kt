/*
 * Converts a server coupon DTO into a CouponModel. Server date strings become epoch milliseconds,
 * and barcode entries are flattened into parallel lists. Each mapper is built for one user and
 * stamps that userKey on every model it returns.
 */
package app.coupon.mapper2

import app.coupon.model.CouponModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.coupon.core.data.remote.model.CouponDto
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus

class CouponMapper(private val userKey: String) : OneWayMapper<CouponDto, CouponModel> {
    override fun map(from: CouponDto): CouponModel {
        val productNumber: String = from.productOrderNo
        val payOrderNumber: String = from.orderNo
        // When PayServerDateUtil yields null, each time falls back to 0, so an unparsable date
        // reads as epoch zero instead of throwing. Expiry uses parseExpiryDate, and the other
        // dates use parseDateTime.
        val productPurchaseTime: Long = PayServerDateUtil.parseDateTime(from.productOrderCreatedDateTime)?.time ?: 0

        val productName: String = from.productName
        val productItemName: String? = from.productOption
        val productImageUrl: String? = from.productImageUrl

        // Both lists come from barcodeInfos in the same order, so index i in each list describes
        // the same barcode. An empty barcodeInfos gives two empty lists.
        val barcodeList: List<String> = from.barcodeInfos.map { it.barcodeNo }
        val barcodeType: List<String> = from.barcodeInfos.map { it.displayFormat }

        val brandCode: String? = from.brandId
        val brandName: String? = from.brandName

        val senderId: String? = from.senderId
        val senderNickName: String? = from.senderName

        val status: String = from.eCouponStatusType
        val usableTime: Long = PayServerDateUtil.parseExpiryDate(from.expiryDate)?.time ?: 0
        val receivingTime: Long = PayServerDateUtil.parseDateTime(from.receivedDateTime)?.time ?: 0
        val useDateTime: Long = PayServerDateUtil.parseDateTime(from.eCouponUseDateTime)?.time ?: 0

        // CouponReceivingStatus.from derives the status from the sender id, the server's receiving
        // type and the barcode numbers.
        val giftReceivingStatus = CouponReceivingStatus.from(
            from.senderId,
            from.giftReceivingStatusType,
            from.barcodeInfos.map { it.barcodeNo },
        )
        val giftReceivingDeadline: Long = PayServerDateUtil.parseDateTime(from.giftReceivingDueDateTime)?.time ?: 0
        val adultAuthenticationType: String = from.adultAuthenticationType

        val playerKey: String? = from.playerKey
        // Only the text "true", in any letter case, sets the flag. Any other text, or null, gives
        // false.
        val hasExtendableBarcode = from.extendableBarcodeValidDate.equals("true", ignoreCase = true)

        return CouponModel(
            productOrderNo = productNumber,
            orderNo = payOrderNumber,
            productOrderCreatedDateTime = productPurchaseTime,

            productName = productName,
            productOption = productItemName,
            productImageUrl = productImageUrl,

            barcodeNos = barcodeList,
            barcodeDisplayFormats = barcodeType,

            brandId = brandCode,
            brandName = brandName,

            senderId = senderId,
            senderName = senderNickName,

            status = status,
            expiryDate = usableTime,
            receivedDateTime = receivingTime,
            usedDateTime = useDateTime,

            receivingStatus = giftReceivingStatus,
            receivingDueDateTime = giftReceivingDeadline,
            adultAuthStatus = adultAuthenticationType,
            playerKey = playerKey,
            validityPeriodExtensionAvailable = hasExtendableBarcode,

            userKey = userKey
        )
    }
}
