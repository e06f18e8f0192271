package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.SelbeLorAgreement
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyRegisterResult

object NPayFamilyRegisterMapper : OneWayMapper<NPayFamilyRegisterResult, SelbeLorAgreement> {

    /**
     * The agreement is read from the nested body, not from the result itself.
     */
    override fun map(from: NPayFamilyRegisterResult): SelbeLorAgreement {
        return SelbeLorAgreement(
            isAgreed = from.body.agreed,
        )
    }
}
