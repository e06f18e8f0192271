/*
 * Turns a family agreement result into an NPayAgreement whose isAgreed is the result's isSuccess
 * flag, with no other fields carried over.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.NPayAgreement
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyAgreementResult

object NPayFamilyAgreementInfoMapper : OneWayMapper<NPayFamilyAgreementResult, NPayAgreement> {
    override fun map(from: NPayFamilyAgreementResult): NPayAgreement {
        return NPayAgreement(
            isAgreed = from.isSuccess,
        )
    }
}
