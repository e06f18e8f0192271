/*
 * Declares the source that returns the third-party agreement outcome.
 */
package com.pririnor.payapp.common.member.data

import outcome.AgreementOutcome

internal interface MemberAgreementSource {
    suspend fun getThirdPartyAgreement(): AgreementOutcome
}
