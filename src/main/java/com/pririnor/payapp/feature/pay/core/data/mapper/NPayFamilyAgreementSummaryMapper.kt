package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.SelbeLorAgreement
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementResult

object NPayFamilyAgreementSummaryMapper :
    OneWayMapper<NPayFamilyAgreementResult, SelbeLorAgreement> {
    /**
     * The family agreement result maps to SelbeLorAgreement, and only isSuccess is kept.
     */
    override fun map(from: NPayFamilyAgreementResult): SelbeLorAgreement {
        return SelbeLorAgreement(
            isAgreed = from.isSuccess,
        )
    }
}
