package payments.mpm.mapper

import app.mpm.alipay.PaySession
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPrePaymentResult

internal object OverseasPrePaymentMapper :
    OneWayMapper<
        OverseasMpmPrePaymentResult,
        PaySession,
        > {
    override fun map(from: OverseasMpmPrePaymentResult): PaySession {
        // Always a Gln session. paymentId comes from data, and sessionKey from the top level of
        // the result.
        return PaySession.Gln(
            paymentId = from.data.paymentId,
            sessionKey = from.sessionKey.ifEmpty { null },
        )
    }
}
