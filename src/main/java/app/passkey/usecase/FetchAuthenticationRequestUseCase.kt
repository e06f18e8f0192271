/*
 * Fetches the options a passkey sign-in needs, either natively through requestPasskeyInfo or, for
 * a web flow, through fetchPasskeyStatus keyed by a session key. Each result is logged and checked
 * before it is returned. The native path requires passkeyStatus NONE, the web path rejects an
 * expired session, and both turn a failed check into a PasskeyException.
 * fetchAuthenticationFromSdk is fromSdk with no user name.
 */
package app.passkey.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import passkey.PasskeyApi
import passkey2.AuthenticationRequestJson

class FetchAuthenticationRequestUseCase(
    private val repository: PasskeyApi,
) {
    /**
     * 패스키 인증 요청 정보 조회 - 네이티브.
     */
    internal suspend fun fromSdk(username: String? = null): AuthenticationRequestJson {
        NidNelo.info("FetchAuthenticationRequestJson", "fromSdk()")
        // username may be null, which is also its default. The cast throws ClassCastException if
        // the repository returns another type.
        val authenticationRequestJson = repository.requestPasskeyInfo(
            "131072",
            username,
            true,
        ) as AuthenticationRequestJson
        NidNelo.info(
            "FetchAuthenticationRequestJson",
            """
            fromSdk()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.passkeyStatus: ${authenticationRequestJson.passkeyStatus}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent()
        )

        // Any passkeyStatus other than NONE, not only error states, ends the native flow with
        // PASSKEY_AUTHENTICATION_FAILED.
        if (authenticationRequestJson.passkeyStatus != PasskeyStatus.NONE) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }

        return authenticationRequestJson
    }

    /**
     * 패스키 인증 요청 정보 조회 - 웹.
     */
    internal suspend fun fromWeb(sessionKey: String): AuthenticationRequestJson {

        NidNelo.info(
            "FetchAuthenticationRequestJson",
            """
            fromWeb()
            sessionKey = ***
        """.trimIndent()
        )

        val authenticationRequestJson = repository.fetchPasskeyStatus(
            "getAuthenticationOptions",
            sessionKey,
        ) as AuthenticationRequestJson

        NidNelo.info(
            "FetchAuthenticationRequestJson",
            """
            fromWeb()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent()
        )
        // Only expiry is checked here, so a result whose success is false is still returned to the
        // caller.
        if (authenticationRequestJson.isExpired) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }

        return authenticationRequestJson
    }

    /** [fromSdk] without a user name. */
    internal suspend fun fetchAuthenticationFromSdk(): AuthenticationRequestJson = fromSdk()
}
