/*
 * Bundles a reserve id, merchant name, currency, amount, discount, QR code type and support flag
 * into one immutable value.
 */
package app.mpm.alipay

import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

data class AlipayMpmValidation(
    val reserveId: String,
    val merchantName: String,
    val currency: String,
    val amount: Long,
    val discount: MpmDiscountInfo,
    val qrCodeType: MpmQrCodeType,
    val isSupported: Boolean
)
