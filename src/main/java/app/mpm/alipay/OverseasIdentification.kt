package app.mpm.alipay

import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType

/**
 * An overseas QR identified by the server: an entry code goes on to the amount input with the
 * order form, an order code is paid with the returned code value.
 */
data class OverseasIdentification(
    val qrCodeType: MpmQrCodeType,
    val codeValue: String,
    val mpmOrderForm: MpmOrderForm,
)
