package payments.mpm.mapper

import app.mpm.alipay.PaymentMethod
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentResult

internal object AlipayPaymentMapper : OneWayMapper<AlipayMpmPaymentResult, PaymentMethod> {
    override fun map(from: AlipayMpmPaymentResult): PaymentMethod {
        // Only paymentId is carried over, and the resulting payment method is always Alipay.
        return PaymentMethod.Alipay(
            paymentId = from.data.paymentId
        )
    }
}
