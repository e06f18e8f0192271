package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.SelbeLorAgreement
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyRegisterResult

object NPayFamilyRegisterMapper : OneWayMapper<NPayFamilyRegisterResult, SelbeLorAgreement> {

    /**
     * Success is read from the nested bodyValue, not from the result itself.
     */
    override fun map(from: NPayFamilyRegisterResult): SelbeLorAgreement {
        return SelbeLorAgreement(
            isSuccess = from.bodyValue.isSuccess,
        )
    }
}
