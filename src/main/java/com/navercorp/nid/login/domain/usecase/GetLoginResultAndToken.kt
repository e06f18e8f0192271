package com.navercorp.nid.login.domain.usecase

import app.nid.AuthResult
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginRequestParams
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import login.LoginRepository
import model.RsaPublicKey
import passkey2.VerifyCredentialResult

/**
 * The login requests of the login screens, each answered with the login result, the account and
 * the token issued.
 */
class GetLoginResultAndToken(private val repository: LoginRepository) {

    /** ID/password login; the password is encrypted with rsaKey. */
    suspend fun loginById(
        loginId: String?,
        password: String?,
        rsaKey: RsaPublicKey?,
        otp: String?,
        locale: String?,
        reason: LoginRequestReasonForStatistics?,
        keepSignedIn: Boolean,
        isAuthOnly: Boolean,
        entryPoint: DorvoTecEntryPoint?,
    ): AuthResult {
        val params = LoginRequestParams.common(NidAppContext.ctx, MODE_GET_TOKEN) +
            LoginRequestParams.encryptedCredentials(loginId, password, rsaKey) +
            listOfNotNull(
                otp?.let { "otp" to it },
                locale?.let { "locale" to it },
                reason?.let { "reason" to it.value },
                "nvlong" to if (keepSignedIn) "on" else "off",
                "auth_only" to if (isAuthOnly) "1" else "0",
            ).toMap()
        return repository.loginWithToken(loginId.orEmpty(), entryPoint?.buildReferrer(), params)
    }

    /** Login with an identity provider's authorization (state/clientId/redirectUrl of its OAuth flow). */
    suspend fun loginBySns(
        idpType: NidIDPType?,
        clientId: String?,
        redirectUrl: String?,
        state: String?,
        keepSignedIn: Boolean,
        otp: String?,
    ): AuthResult {
        val params = LoginRequestParams.common(NidAppContext.ctx, MODE_SNS_LOGIN) + listOfNotNull(
            idpType?.let { "idp" to it.name },
            clientId?.let { "client_id" to it },
            redirectUrl?.let { "redirect_url" to it },
            state?.let { "state" to it },
            otp?.let { "otp" to it },
            "nvlong" to if (keepSignedIn) "on" else "off",
        ).toMap()
        return repository.loginWithVerifiedToken(null, params)
    }

    /** Login with the login token a passkey verification gave. */
    suspend fun loginByToken(
        loginId: String?,
        verifyCredentialResult: VerifyCredentialResult?,
        entryPoint: DorvoTecEntryPoint?,
    ): AuthResult {
        val params = LoginRequestParams.common(NidAppContext.ctx, MODE_PASSKEY_LOGIN) + listOfNotNull(
            loginId?.takeIf { it.isNotEmpty() }?.let { "id" to it },
            verifyCredentialResult?.let { "login_token" to it.result },
        ).toMap()
        return repository.loginWithVerifiedToken(entryPoint?.buildReferrer(), params)
    }

    private companion object {
        const val MODE_GET_TOKEN = "get_token"
        const val MODE_SNS_LOGIN = "sns_login"
        const val MODE_PASSKEY_LOGIN = "passkey_login"
    }
}
