package payments.mpm.mapper

import app.mpm.alipay.PaySession
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPrePaymentResult

internal object AlipayPrePaymentMapper : OneWayMapper<AlipayMpmPrePaymentResult, PaySession> {
    override fun map(from: AlipayMpmPrePaymentResult): PaySession {
        // Only sequenceId and checkId are kept, and the session produced is always the Alipay
        // variant.
        return PaySession.Alipay(
            sequenceId = from.data.sequenceId,
            alipayCheckId = from.data.checkId
        )
    }
}
