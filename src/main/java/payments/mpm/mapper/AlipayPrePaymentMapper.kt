package payments.mpm.mapper

import app.mpm.alipay.PaySession
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentResult

internal object AlipayPrePaymentMapper : OneWayMapper<AlipayMpmPrePaymentResult, PaySession> {
    override fun map(from: AlipayMpmPrePaymentResult): PaySession {
        // Only paymentId and sessionKey are kept, and the session produced is always the Alipay
        // variant.
        return PaySession.Alipay(
            paymentId = from.data.paymentId,
            sessionKey = from.data.sessionKey.ifEmpty { null }
        )
    }
}
