package payments.mpm.mapper

import app.mpm.alipay.OfflinePaymentAgreement
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.OfflinePaymentAgreementResult

object OfflineAgreementMapper : OneWayMapper<OfflinePaymentAgreementResult, OfflinePaymentAgreement> {
    override fun map(from: OfflinePaymentAgreementResult): OfflinePaymentAgreement {
        // Only the agree flag is carried over; any other field of the result is dropped.
        return OfflinePaymentAgreement(
            isAgreed = from.agree,
        )
    }
}
