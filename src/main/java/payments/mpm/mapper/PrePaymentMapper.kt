/*
 * Maps a pre-payment result to an NPay pay session with fdsToken and sessionKey copied as is; an
 * empty sessionKey stays empty rather than becoming null.
 */
package payments.mpm.mapper

import app.mpm.alipay.PaySession
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentResult

object PrePaymentMapper :
    OneWayMapper<MpmPrePaymentResult, PaySession> {
    override fun map(from: MpmPrePaymentResult): PaySession =
        PaySession.NPay(
            fdsToken = from.fdsToken,
            sessionKey = from.sessionKey,
        )
}
