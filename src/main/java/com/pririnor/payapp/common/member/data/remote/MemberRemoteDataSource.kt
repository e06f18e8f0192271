/*
 * Fetches third-party agreement state through MemberApi after requiring authentication, and
 * reduces the response to an AgreementOutcome. A successful response means agreed. The not-agreed
 * code yields a not-agreed outcome carrying the next URL. Any other failure throws
 * MemberApiException.
 */
package com.pririnor.payapp.common.member.data.remote

import app.component.ComponentDefinition
import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.common.member.data.MemberAgreementSource
import com.pririnor.payapp.common.member.domain.exception.MemberApiException
import javax.inject.Inject
import outcome.AgreementOutcome

@ComponentDefinition
internal class MemberRemoteDataSource @Inject constructor(
    private val authState: AuthState,
    private val memberApi: MemberApi,
) : MemberAgreementSource {

    override suspend fun getThirdPartyAgreement(): AgreementOutcome {
        authState.requireAuthenticated()
        val response = memberApi.requestThirdPartyAgreement()

        if (response.isSuccessful) {
            return AgreementOutcome(true, null)
        }

        val result = response.result
        // A null result also fails this comparison, so a failed response without a result throws.
        if (result?.code != CODE_TERMS_NOT_AGREED) {
            throw MemberApiException(response.code, response.message)
        }

        val nextUrl = result.failExtras?.nextUrl
        // A missing extras object or missing URL becomes an empty string.
        return AgreementOutcome(false, nextUrl ?: "")
    }

    companion object {
        const val CODE_TERMS_NOT_AGREED = "TermsNotAgreed-ThirdParty"
    }
}
