package payments.mpm.mapper

import app.mpm.alipay.PaymentMethod
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPaymentResult

internal object OverseasPaymentMapper :
    OneWayMapper<
        OverseasMpmPaymentResult,
        PaymentMethod,
        > {
    override fun map(from: OverseasMpmPaymentResult): PaymentMethod {
        // Overseas payments always map to Gln, keyed only by the data's paymentId.
        return PaymentMethod.Gln(
            paymentId = from.data.paymentId,
        )
    }
}
