package com.navercorp.nid.login.domain.usecase

import app.nid.AuthResult
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginRequestParams
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.legacy.util.DeviceUtil
import java.util.UUID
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

    /**
     * Simple login: login with the token saved for id, signed with its secret (HMAC-SHA1 over the
     * sorted parameters).
     */
    suspend fun loginWithSimpleId(
        id: String,
        locale: String?,
        reason: LoginRequestReasonForStatistics?,
        entryPoint: DorvoTecEntryPoint?,
    ): AuthResult {
        val context = NidAppContext.ctx
        val params = sortedMapOf<String, String>().apply {
            putAll(LoginRequestParams.common(context, MODE_TOKEN_LOGIN))
            locale?.let { put("locale", it) }
            put("id", id)
            put("oauth_token", NidAccountManager.getToken(id).orEmpty())
            put("oauth_nonce", UUID.randomUUID().toString().replace("-", ""))
            put("oauth_timestamp", DeviceUtil.getCorrectedTimeStamp(context))
            put("oauth_signature_method", "HMAC-SHA1")
            reason?.let { put("reason", it.value) }
        }
        params["oauth_signature"] = LoginRequestParams.sign(params, NidAccountManager.getTokenSecret(id).orEmpty())
        return repository.loginWithToken(id, entryPoint?.buildReferrer(), params)
    }

    private companion object {
        const val MODE_TOKEN_LOGIN = "token_login"
        const val MODE_GET_TOKEN = "get_token"
        const val MODE_SNS_LOGIN = "sns_login"
        const val MODE_PASSKEY_LOGIN = "passkey_login"
    }
}
