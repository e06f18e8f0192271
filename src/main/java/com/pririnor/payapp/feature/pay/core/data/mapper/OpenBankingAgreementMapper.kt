/*
 * Turns an open banking agreement result into an OpenBankingAgreement. isAgreed is whatever the
 * result's isSuccess() method returns.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.OpenBankingAgreement
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.OpenBankingAgreementResult

object OpenBankingAgreementMapper : OneWayMapper<OpenBankingAgreementResult, OpenBankingAgreement> {
    override fun map(from: OpenBankingAgreementResult): OpenBankingAgreement {
        return OpenBankingAgreement(
            isAgreed = from.isSuccess(),
        )
    }
}
