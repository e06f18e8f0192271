package payments.mpm.mapper

import app.mpm.alipay.OpenBankingAgreement
import com.pririnor.welritec.core.support.OneWayMapper
import com.pririnor.welritec.payments.mpm.data.model.OpenBankingAgreementResult

internal object OpenBankingAgreementMapper :
    OneWayMapper<
        OpenBankingAgreementResult,
        OpenBankingAgreement,
        > {
    /**
     * A successful result means agreed; no other data from the result reaches the agreement.
     */
    override fun map(from: OpenBankingAgreementResult): OpenBankingAgreement =
        OpenBankingAgreement(
            isAgreed = from.isSuccess(),
        )
}
