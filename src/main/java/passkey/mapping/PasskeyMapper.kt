/*
 * Converts the network results of the passkey sign-in, registration, enrollment, eligibility and
 * verification calls into domain objects whose fields are never null. Each method switches on the
 * NidApiResult it is given. On Success it copies fields from the response body and replaces each
 * missing value with a default: "" for strings, false for flags, 0 for result codes, -1L for
 * timeouts and algorithm ids, and an empty list for collections. On any other result it returns a
 * blank object with success = false. The paired app and web mappers split their outputs: the app
 * ones fill passkeyStatus, while the FromWeb ones fill status, resultCode and resultMessage. The
 * object holds no state, so calls need no order.
 */
package passkey.mapping

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import passkey2.AllowedCredential
import passkey2.AppIdExtension
import passkey2.AuthenticationExtensions
import passkey2.AuthenticationRequestJson
import passkey2.AuthenticatorSelection
import passkey2.CredentialOptions
import passkey2.CredentialParameter
import passkey2.EnrollResult
import passkey2.NidPublicKeyCredentialRequestOptions
import passkey2.NidPublicKeyCredentialRpEntity
import passkey2.NidPublicKeyCredentialUserEntity
import passkey2.PasskeyEligibility
import passkey2.PublicKeyCredentialRequestOptions
import passkey2.RegistrationRequestJson
import passkey2.VerifyCredentialResult

/**
 * Every method returns a fully built object in every branch. Callers therefore detect a failed
 * call through success, or through passkeyStatus, rather than through a null result.
 */
object PasskeyMapper {

    /**
     * Builds the sign-in request from the app response. Only passkeyStatus, success, username,
     * requestId and the options tree come from the body. Even on Success, status, resultCode and
     * resultMessage are set to "", 0 and "", so this result carries no server message or code.
     */
    fun mapAuthenticationRequest(
        apiResult: NidApiResult<AuthenticationRequestJsonResponse>
    ): AuthenticationRequestJson {
        // Any subtype other than Success falls into else and yields the blank object below.
        return when (apiResult) {
            is NidApiResult.Success -> {
                // data is dereferenced without ?., so its type is non-null. Its nested result and
                // each field below it are reached with ?., so a partial body yields defaults
                // instead of throwing.
                val data = apiResult.data
                // Example: a Success whose result is null gives username "", requestId "",
                // challenge "", timeout -1 and an empty allowCredentials list. Its extensions have
                // credProps, read and uvm false, and appId id, support and write empty.
                // passkeyStatus is still taken from data.status, so it can differ from the NONE of
                // the else branch. A credential with a null id is kept as an entry with id "", not
                // dropped, so allowCredentials has as many entries as the response list.
                AuthenticationRequestJson(
                    passkeyStatus = PasskeyStatus.from(data.status),
                    status = "",
                    success = data.success ?: false,
                    resultCode = 0,
                    resultMessage = "",
                    username = data.result?.username.orEmpty(),
                    requestId = data.result?.requestId.orEmpty(),
                    creationRequest = NidPublicKeyCredentialRequestOptions(
                        challenge = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.challenge
                            .orEmpty(),

                        timeout = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.timeout
                            ?: -1L,

                        rpId = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.rpId
                            .orEmpty(),

                        allowCredentials = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.allowCredentials
                            ?.map { credential ->
                                AllowedCredential(
                                    type = credential.type.orEmpty(),
                                    id = credential.id.orEmpty(),
                                    transports = credential.transports.orEmpty()
                                )
                            }
                            .orEmpty(),

                        userVerification = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.userVerification
                            .orEmpty(),

                        extensions = AuthenticationExtensions(
                            credProps = data.result
                                ?.publicKeyCredentialRequestOptions
                                ?.extensions
                                ?.credProps
                                ?: false,

                            appId = AppIdExtension(
                                id = data.result
                                    ?.publicKeyCredentialRequestOptions
                                    ?.extensions
                                    ?.appId
                                    ?.id
                                    .orEmpty()
                            ),

                            largeBlob = CredentialOptions(
                                support = data.result
                                    ?.publicKeyCredentialRequestOptions
                                    ?.extensions
                                    ?.largeBlob
                                    ?.support
                                    .orEmpty(),

                                read = data.result
                                    ?.publicKeyCredentialRequestOptions
                                    ?.extensions
                                    ?.largeBlob
                                    ?.read
                                    ?: false,

                                write = data.result
                                    ?.publicKeyCredentialRequestOptions
                                    ?.extensions
                                    ?.largeBlob
                                    ?.write
                                    .orEmpty()
                            ),

                            uvm = data.result
                                ?.publicKeyCredentialRequestOptions
                                ?.extensions
                                ?.uvm
                                ?: false
                        )
                    )
                )
            }

            else -> {
                // Failure object: passkeyStatus is NONE and success is false. The options come
                // from createEmpty() instead of the field-by-field defaults used in the Success
                // branch.
                AuthenticationRequestJson(
                    passkeyStatus = PasskeyStatus.NONE,
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = "",
                    username = "",
                    requestId = "",
                    creationRequest = NidPublicKeyCredentialRequestOptions.createEmpty()
                )
            }
        }
    }

    /**
     * Maps the web variant of the sign-in response. username, requestId and the options tree are
     * mapped exactly as in mapAuthenticationRequest. A missing resultCode becomes 0, so after
     * mapping an absent code cannot be told apart from an explicit 0.
     */
    fun mapAuthenticationRequestFromWeb(
        apiResult: NidApiResult<AuthenticationRequestJsonFromWebResponse>
    ): AuthenticationRequestJson {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                // Unlike mapAuthenticationRequest, this path always sets passkeyStatus to NONE.
                // Instead it reads status, resultCode and resultMessage from the response. The
                // creationRequest tree has the same shape.
                AuthenticationRequestJson(
                    passkeyStatus = PasskeyStatus.NONE,
                    status = data.status.orEmpty(),
                    success = data.success ?: false,
                    resultCode = data.resultCode ?: 0,
                    resultMessage = data.resultMessage.orEmpty(),
                    username = data.result?.username.orEmpty(),
                    requestId = data.result?.requestId.orEmpty(),
                    creationRequest = NidPublicKeyCredentialRequestOptions(
                        challenge = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.challenge
                            .orEmpty(),
                        timeout = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.timeout
                            ?: -1L,
                        rpId = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.rpId
                            .orEmpty(),
                        allowCredentials = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.allowCredentials
                            ?.map { credential ->
                                AllowedCredential(
                                    type = credential.type.orEmpty(),
                                    id = credential.id.orEmpty(),
                                    transports = credential.transports.orEmpty()
                                )
                            }
                            .orEmpty(),
                        userVerification = data.result
                            ?.publicKeyCredentialRequestOptions
                            ?.userVerification
                            .orEmpty(),
                        extensions = AuthenticationExtensions(
                            credProps = data.result
                                ?.publicKeyCredentialRequestOptions
                                ?.extensions
                                ?.credProps
                                ?: false,
                            appId = AppIdExtension(
                                id = data.result
                                    ?.publicKeyCredentialRequestOptions
                                    ?.extensions
                                    ?.appId
                                    ?.id
                                    .orEmpty()
                            ),
                            largeBlob = CredentialOptions(
                                support = data.result
                                    ?.publicKeyCredentialRequestOptions
                                    ?.extensions
                                    ?.largeBlob
                                    ?.support
                                    .orEmpty(),
                                read = data.result
                                    ?.publicKeyCredentialRequestOptions
                                    ?.extensions
                                    ?.largeBlob
                                    ?.read
                                    ?: false,
                                write = data.result
                                    ?.publicKeyCredentialRequestOptions
                                    ?.extensions
                                    ?.largeBlob
                                    ?.write
                                    .orEmpty()
                            ),
                            uvm = data.result
                                ?.publicKeyCredentialRequestOptions
                                ?.extensions
                                ?.uvm
                                ?: false
                        )
                    )
                )
            }

            else -> {
                // Same blank object as the failure branch of mapAuthenticationRequest. Here a
                // Success with success = false differs from a failed call only through status,
                // resultCode and resultMessage, and this branch leaves all three blank.
                AuthenticationRequestJson(
                    passkeyStatus = PasskeyStatus.NONE,
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = "",
                    username = "",
                    requestId = "",
                    creationRequest = NidPublicKeyCredentialRequestOptions.createEmpty()
                )
            }
        }
    }

    /**
     * Copies all five fields of the enrollment response with null defaults and derives nothing. A
     * Success whose body holds only nulls gives result "", status "", success false, code 0 and
     * message "". The failure branch produces exactly these values, so the two cases cannot be
     * separated from the returned EnrollResult.
     */
    fun mapEnrollResult(
        apiResult: NidApiResult<EnrollPasskeyResultResponse>
    ): EnrollResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                EnrollResult(
                    result = data.result.orEmpty(),
                    status = data.status.orEmpty(),
                    success = data.success ?: false,
                    resultCode = data.resultCode ?: 0,
                    resultMessage = data.resultMessage.orEmpty()
                )
            }

            else -> {
                EnrollResult(
                    result = "",
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = ""
                )
            }
        }
    }

    /**
     * Reduces the eligibility response to one flag. A null flag, a false flag and every
     * non-Success result all give isPasskeyNudgeTarget = false. A failed eligibility call
     * therefore never marks the user as a nudge target.
     */
    fun mapEligibility(
        apiResult: NidApiResult<PasskeyEligibilityResponse>
    ): PasskeyEligibility {
        return when (apiResult) {
            is NidApiResult.Success -> PasskeyEligibility(
                isPasskeyNudgeTarget = apiResult.data.isPasskeyNudgeTarget ?: false
            )

            else -> {
                PasskeyEligibility(
                    isPasskeyNudgeTarget = false
                )
            }
        }
    }

    /**
     * Builds the passkey creation request. The body's publicKeyCredentialCreationOptions are
     * placed in the output field named publicKeyCredentialRequestOptions. The result has no
     * passkeyStatus, and status, resultCode and resultMessage are copied from the body with "", 0
     * and "" as defaults.
     */
    fun mapRegistrationRequest(
        apiResult: NidApiResult<RegistrationRequestJsonResponse>
    ): RegistrationRequestJson {
        // Unlike the other mappers, this when names Failure and Exception instead of using else.
        // Because it is used as an expression, Kotlin requires it to cover every NidApiResult
        // subtype, so any further subtype would need its own branch here.
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                // The lists pubKeyCredParams, excludeCredentials, attestationFormats and hints
                // become empty when absent, and list entries keep their order. A parameter with no
                // alg maps to -1L; for example, one entry with type "public-key" and a null alg
                // becomes CredentialParameter("public-key", -1). authenticatorAttachment is fixed
                // to "platform" whatever the response holds. residentKey, requireResidentKey and
                // userVerification are read from it.
                RegistrationRequestJson(
                    status = data.status.orEmpty(),
                    success = data.success ?: false,
                    resultCode = data.resultCode ?: 0,
                    resultMessage = data.resultMessage.orEmpty(),
                    username = data.result?.username.orEmpty(),
                    requestId = data.result?.requestId.orEmpty(),
                    publicKeyCredentialRequestOptions = PublicKeyCredentialRequestOptions(
                        rp = NidPublicKeyCredentialRpEntity(
                            id = data.result?.publicKeyCredentialCreationOptions?.rp?.id.orEmpty(),
                            name = data.result?.publicKeyCredentialCreationOptions?.rp?.name.orEmpty()
                        ),
                        user = NidPublicKeyCredentialUserEntity(
                            id = data.result?.publicKeyCredentialCreationOptions?.user?.id.orEmpty(),
                            name = data.result?.publicKeyCredentialCreationOptions?.user?.name.orEmpty(),
                            displayName = data.result?.publicKeyCredentialCreationOptions?.user?.displayName.orEmpty()
                        ),
                        challenge = data.result?.publicKeyCredentialCreationOptions?.challenge.orEmpty(),
                        pubKeyCredParams = data.result?.publicKeyCredentialCreationOptions?.pubKeyCredParams
                            ?.map { params ->
                                CredentialParameter(
                                    type = params.type.orEmpty(),
                                    alg = params.alg ?: -1L
                                )
                            }
                            .orEmpty(),
                        timeout = data.result?.publicKeyCredentialCreationOptions?.timeout ?: -1L,
                        excludeCredentials = data.result?.publicKeyCredentialCreationOptions?.excludeCredentials
                            ?.map { credential ->
                                AllowedCredential(
                                    type = credential.type.orEmpty(),
                                    id = credential.id.orEmpty(),
                                    transports = credential.transports.orEmpty()
                                )
                            }
                            .orEmpty(),
                        authenticatorSelection = AuthenticatorSelection(
                            authenticatorAttachment = "platform",
                            residentKey = data.result?.publicKeyCredentialCreationOptions?.authenticatorSelection?.residentKey
                                .orEmpty(),
                            requireResidentKey = data.result?.publicKeyCredentialCreationOptions?.authenticatorSelection?.requireResidentKey
                                ?: false,
                            userVerification = data.result?.publicKeyCredentialCreationOptions?.authenticatorSelection?.userVerification
                                .orEmpty()
                        ),
                        attestationFormats = data.result?.publicKeyCredentialCreationOptions?.attestationFormats.orEmpty(),
                        attestation = data.result?.publicKeyCredentialCreationOptions?.attestation.orEmpty(),
                        hints = data.result?.publicKeyCredentialCreationOptions?.hints.orEmpty(),
                        extensions = AuthenticationExtensions(
                            credProps = data.result?.publicKeyCredentialCreationOptions?.extensions?.credProps ?: false,
                            appId = AppIdExtension(
                                id = data.result?.publicKeyCredentialCreationOptions?.extensions?.appId?.id.orEmpty()
                            ),
                            largeBlob = CredentialOptions(
                                support = data.result?.publicKeyCredentialCreationOptions?.extensions?.largeBlob?.support
                                    .orEmpty(),
                                read = data.result?.publicKeyCredentialCreationOptions?.extensions?.largeBlob?.read ?: false,
                                write = data.result?.publicKeyCredentialCreationOptions?.extensions?.largeBlob?.write.orEmpty()
                            ),
                            uvm = data.result?.publicKeyCredentialCreationOptions?.extensions?.uvm ?: false
                        )
                    )
                )
            }

            is NidApiResult.Failure, is NidApiResult.Exception -> {
                // Failure and Exception produce the same blank object. Its options tree comes from
                // PublicKeyCredentialRequestOptions.createEmpty().
                RegistrationRequestJson(
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = "",
                    username = "",
                    requestId = "",
                    publicKeyCredentialRequestOptions = PublicKeyCredentialRequestOptions.createEmpty()
                )
            }
        }
    }

    /**
     * Maps the app verify response. result is copied and becomes "" when null, and success
     * defaults to false.
     */
    fun mapVerifyResult(
        apiResult: NidApiResult<VerifyCredentialResultResponse>
    ): VerifyCredentialResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                // passkeyStatus comes from PasskeyStatus.a applied to data.status. status, resultCode
                // and resultMessage are fixed at "", 0 and "" because this response type is not
                // read for them.
                VerifyCredentialResult(
                    result = data.result.orEmpty(),
                    passkeyStatus = PasskeyStatus.from(data.status),
                    status = "",
                    success = data.success ?: false,
                    resultCode = 0,
                    resultMessage = ""
                )
            }

            else -> {
                // On failure passkeyStatus is NONE. A caller reading only passkeyStatus cannot
                // tell this from a Success whose status PasskeyStatus.from turns into NONE, so
                // success must be checked as well.
                VerifyCredentialResult(
                    result = "",
                    passkeyStatus = PasskeyStatus.NONE,
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = ""
                )
            }
        }
    }

    /**
     * Web counterpart of mapVerifyResult. passkeyStatus is fixed at NONE even on Success, while
     * status, resultCode and resultMessage come from the body with "", 0 and "" as defaults. On
     * this path the outcome is carried by success, result and the status fields, not by
     * passkeyStatus.
     */
    fun mapVerifyResultFromWeb(
        apiResult: NidApiResult<VerifyCredentialResultFromWebResponse>
    ): VerifyCredentialResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                VerifyCredentialResult(
                    result = data.result.orEmpty(),
                    passkeyStatus = PasskeyStatus.NONE,
                    status = data.status.orEmpty(),
                    success = data.success ?: false,
                    resultCode = data.resultCode ?: 0,
                    resultMessage = data.resultMessage.orEmpty()
                )
            }

            else -> {
                // Blank object with success false. It matches, field by field, what a Success with
                // an all-null body produces, because both set passkeyStatus to NONE and every
                // other field to its default.
                VerifyCredentialResult(
                    result = "",
                    passkeyStatus = PasskeyStatus.NONE,
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = ""
                )
            }
        }
    }
}
