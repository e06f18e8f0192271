/*
 * Reduces the overseas payment agreement response to the domain OfflinePaymentAgreement. Only the
 * body's agreed flag is kept, as isAgreed.
 */
package payments.mpm.mapper

import app.mpm.alipay.OfflinePaymentAgreement
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.OverseasPaymentAgreementResult

internal object OverseasPaymentAgreementMapper : OneWayMapper<OverseasPaymentAgreementResult, OfflinePaymentAgreement> {
    override fun map(from: OverseasPaymentAgreementResult): OfflinePaymentAgreement =
        OfflinePaymentAgreement(isAgreed = from.body.agreed)
}
