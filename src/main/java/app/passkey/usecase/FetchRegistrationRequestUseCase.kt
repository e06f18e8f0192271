/*
 * Fetches the challenge and options for creating a passkey and returns a RegistrationRequestJson,
 * whose request id later goes into enrollment. The native path calls fetchPasskeyChallenge with no
 * arguments. The web path first needs a non-empty id from DorvoTecManager.getEffectiveId, then
 * calls checkPasskeyUser with the session key and that id. Each failed check ends in a
 * PasskeyException.
 */
package app.passkey.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import passkey.PasskeyApi
import passkey2.RegistrationRequestJson

class FetchRegistrationRequestUseCase(
    private val repository: PasskeyApi,
) {
    /**
     * 패스키 등록 챌린지 정보 조회 - 네이티브
     */
    internal suspend fun fromSdk(): RegistrationRequestJson {
        NidNelo.info(
            "FetchRegistrationRequestJson", "fromSdk()"
        )

        val registrationRequestJson = repository.fetchPasskeyChallenge() as RegistrationRequestJson

        NidNelo.info(
            "FetchRegistrationRequestJson", """
            fromSdk()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent()
        )

        // Unlike fromWeb, the native path has no expiry check.
        if (!registrationRequestJson.isSuccessful()) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }

        return registrationRequestJson
    }

    /**
     * 패스키 등록 챌린지 정보 조회 - 웹.
     */
    internal suspend fun fromWeb(sessionKey: String): RegistrationRequestJson {
        NidNelo.info(
            "FetchRegistrationRequestJson",
            """
            fromWeb()
            sessionKey = ***
        """.trimIndent()
        )

        // The id is read before any network call, so a null or empty id fails with
        // PASSKEY_CREATION_FAILED without contacting the server.
        val loginId = DorvoTecManager.getEffectiveId()

        if (loginId.isNullOrEmpty()) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }

        val registrationRequestJson = repository.checkPasskeyUser(
            "getRegistrationOptions",
            sessionKey,
            loginId,
        ) as RegistrationRequestJson

        NidNelo.info(
            "FetchRegistrationRequestJson", """
            fromWeb()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent()
        )

        // Order matters here: the success check runs first, so a result that is both unsuccessful
        // and expired is reported as PASSKEY_CREATION_FAILED, not as an expired session.
        if (!registrationRequestJson.isSuccessful()) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }

        if (registrationRequestJson.isExpiredResult()) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }

        return registrationRequestJson
    }

    /** [fromSdk]. */
    internal suspend fun fetchRegistrationFromSdk(): RegistrationRequestJson = fromSdk()
}
