/*
 * Holds the identification of an MPM QR code, with a fallback default.
 */
package app.mpm.alipay

import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

data class AlipayMpmIdentification(
    val qrCodeType: MpmQrCodeType,
    val isSupported: Boolean,
    val userAgent: String,
    val redirectUrl: String,
    val acDecodeConfig: String,
    val mpmOrderForm: MpmOrderForm
) {
    companion object {
        /**
         * DEFAULT is an entry-code value with isSupported false, empty strings and
         * MpmOrderForm.EMPTY.
         */
        val DEFAULT = AlipayMpmIdentification(
            qrCodeType = MpmQrCodeType.ENTRY_CODE,
            isSupported = false,
            userAgent = "",
            redirectUrl = "",
            acDecodeConfig = "",
            mpmOrderForm = MpmOrderForm.EMPTY
        )
    }
}
