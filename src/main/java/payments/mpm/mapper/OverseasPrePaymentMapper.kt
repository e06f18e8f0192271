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
        // Always a Gln session. protocol comes from protocolInfo, and webServerUrl from the top
        // level of the result.
        return PaySession.Gln(
            protocol = from.protocolInfo.protocol,
            webServerUrl = from.webServerUrl,
        )
    }
}
