package payments.mpm.mapper

import app.mpm.alipay.PaySession
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPrePaymentResult

/**
 * An empty session key from the server means none was issued.
 */
internal object UnionPayPrePaymentMapper : OneWayMapper<UnionPayMpmPrePaymentResult, PaySession> {
    override fun map(from: UnionPayMpmPrePaymentResult): PaySession = PaySession.UnionPay(
        paymentId = from.result.paymentId,
        sessionKey = from.result.sessionKey.ifEmpty { null },
    )
}
