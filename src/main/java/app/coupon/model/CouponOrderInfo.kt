/*
 * Immutable snapshot of a coupon order: its statuses, barcode numbers, expiry and whether the
 * validity period can be extended.
 */
package app.coupon.model

import com.pririnor.payapp.common.support.diff.DiffableItem

data class CouponOrderInfoModel(
    val productOrderNo: String,
    val status: String,
    val receivingStatus: String,
    val adultAuthStatus: String,
    val barcodeNos: List<String>,
    val expiryDate: Long,
    val validityPeriodExtensionAvailable: Boolean,
) :
    DiffableItem<CouponOrderInfoModel> {
    /**
     * The order number alone is the diff key for this item.
     */
    override val key: String get() {
        return productOrderNo
    }
}
