/*
 * Converts an MpmPaymentResult into a PaymentMethod through the OneWayMapper contract, reading
 * nothing from the result beyond its paymentId.
 */
package payments.mpm.mapper

import app.mpm.alipay.PaymentMethod
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentResult

internal object PaymentResultMapper :
    OneWayMapper<
        MpmPaymentResult,
        PaymentMethod,
        > {
    override fun map(from: MpmPaymentResult): PaymentMethod {
        // Always yields NPay; the result's paymentId is carried over.
        return PaymentMethod.NPay(
            paymentId = from.paymentId,
        )
    }
}
