package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.OpenBankingAgreement
import com.pririnor.payapp.core.support.Mapper2
import com.pririnor.payapp.feature.pay.core.data.model.OpenBankingAgreementResult

object OpenBankingAgreementMapper : Mapper2<OpenBankingAgreementResult, OpenBankingAgreement> {
    /**
     * Only the success flag is copied into OpenBankingAgreement.
     */
    override fun map(from: OpenBankingAgreementResult): OpenBankingAgreement {
        return OpenBankingAgreement(
            isSuccess = from.isSuccess,
        )
    }
}
