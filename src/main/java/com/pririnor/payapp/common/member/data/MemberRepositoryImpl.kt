/*
 * Serves third-party agreement info by first ensuring an authenticated session, then fetching the
 * raw AgreementOutcome from the injected MemberAgreementSource and converting it with
 * AgreementMapper. No state is kept between calls, so each request repeats the authentication
 * step.
 */
package com.pririnor.payapp.common.member.data

import agreement.ThirdPartyAgreementInfo
import app.component.ComponentDefinition
import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject
import mapper.AgreementMapper
import repository.AgreementRepository
import auth.AuthAware

@ComponentDefinition
internal class MemberRepositoryImpl @Inject constructor(
    override val authState: AuthState,
    override val authSession: AuthSession,
    @DefaultDispatcher private val remoteDataSource: MemberAgreementSource,
) : AgreementRepository, AuthAware {
    private suspend fun prepareSession() = ensureAuthenticated()

    override suspend fun getThirdPartyAgreement(): ThirdPartyAgreementInfo {
        // Must run before the remote call so authentication is settled first; if it throws, the
        // source is never queried.
        prepareSession()
        return AgreementMapper.map(remoteDataSource.getThirdPartyAgreement())
    }
}
