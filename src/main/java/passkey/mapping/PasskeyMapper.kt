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
 * Every mapper here turns any non-success result into a filled default with success = false
 * instead of throwing or returning null. Callers therefore get no error detail and must read
 * success, since resultCode 0 also appears in those defaults.
 */
object PasskeyMapper {

    /**
     * Each field walks the chain from data again with safe calls. A null at any level sets only
     * that field to its default (empty string, false, -1L or empty list), and the other fields
     * still map.
     */
    fun mapAuthenticationRequest(
        apiResult: NidApiResult<AuthenticationRequestJsonResponse>
    ): AuthenticationRequestJson {
        return when (apiResult) {
            is NidApiResult.Success -> {
                // A null success flag is read as false. A response that omits it is treated as
                // unsuccessful even if the other fields are present.
                val data = apiResult.data
                // This response fills only passkeyStatus, success and the request body. status,
                // resultCode and resultMessage are always "", 0 and "" on this path, so a zero
                // code here does not mean the server sent zero.
                AuthenticationRequestJson(
                    passkeyStatus = PasskeyStatus.a(data.f()),
                    status = "",
                    success = data.g() ?: false,
                    resultCode = 0,
                    resultMessage = "",
                    username = data.e()?.g().orEmpty(),
                    requestId = data.e()?.f().orEmpty(),
                    creationRequest = NidPublicKeyCredentialRequestOptions(
                        challenge = data.e()
                            ?.e()
                            ?.i()
                            .orEmpty(),

                        timeout = data.e()
                            ?.e()
                            ?.l()
                            ?: -1L,

                        rpId = data.e()
                            ?.e()
                            ?.k()
                            .orEmpty(),

                        allowCredentials = data.e()
                            ?.e()
                            ?.h()
                            ?.map { credential ->
                                AllowedCredential(
                                    type = credential.g().orEmpty(),
                                    id = credential.e().orEmpty(),
                                    transports = credential.f().orEmpty()
                                )
                            }
                            .orEmpty(),

                        userVerification = data.e()
                            ?.e()
                            ?.m()
                            .orEmpty(),

                        extensions = AuthenticationExtensions(
                            credProps = data.e()
                                ?.e()
                                ?.j()
                                ?.g()
                                ?: false,

                            appId = AppIdExtension(
                                id = data.e()
                                    ?.e()
                                    ?.j()
                                    ?.f()
                                    ?.c()
                                    .orEmpty()
                            ),

                            largeBlob = CredentialOptions(
                                support = data.e()
                                    ?.e()
                                    ?.j()
                                    ?.h()
                                    ?.f()
                                    .orEmpty(),

                                read = data.e()
                                    ?.e()
                                    ?.j()
                                    ?.h()
                                    ?.e()
                                    ?: false,

                                write = data.e()
                                    ?.e()
                                    ?.j()
                                    ?.h()
                                    ?.g()
                                    .orEmpty()
                            ),

                            uvm = data.e()
                                ?.e()
                                ?.j()
                                ?.i()
                                ?: false
                        )
                    )
                )
            }

            else -> {
                // A non-success result gives passkeyStatus NONE and an empty request. This matches
                // what a Success with every field null would mostly produce, except for the
                // timeout default of -1L.
                AuthenticationRequestJson(
                    passkeyStatus = PasskeyStatus.NONE,
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = "",
                    username = "",
                    requestId = "",
                    creationRequest = NidPublicKeyCredentialRequestOptions.empty()
                )
            }
        }
    }

    fun mapAuthenticationRequestFromWeb(
        apiResult: NidApiResult<AuthenticationRequestJsonFromWebResponse>
    ): AuthenticationRequestJson {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                // Unlike mapAuthenticationRequest, this path always sets passkeyStatus to NONE.
                // Instead it reads status, resultCode and resultMessage from the response. The
                // creationRequest tree is the same shape, but it is rooted at data.g() instead of
                // data.e().
                AuthenticationRequestJson(
                    passkeyStatus = PasskeyStatus.NONE,
                    status = data.j().orEmpty(),
                    success = data.k() ?: false,
                    resultCode = data.h() ?: 0,
                    resultMessage = data.i().orEmpty(),
                    username = data.g()?.g().orEmpty(),
                    requestId = data.g()?.f().orEmpty(),
                    creationRequest = NidPublicKeyCredentialRequestOptions(
                        challenge = data.g()
                            ?.e()
                            ?.i()
                            .orEmpty(),
                        timeout = data.g()
                            ?.e()
                            ?.l()
                            ?: -1L,
                        rpId = data.g()
                            ?.e()
                            ?.k()
                            .orEmpty(),
                        allowCredentials = data.g()
                            ?.e()
                            ?.h()
                            ?.map { credential ->
                                AllowedCredential(
                                    type = credential.g().orEmpty(),
                                    id = credential.e().orEmpty(),
                                    transports = credential.f().orEmpty()
                                )
                            }
                            .orEmpty(),
                        userVerification = data.g()
                            ?.e()
                            ?.m()
                            .orEmpty(),
                        extensions = AuthenticationExtensions(
                            credProps = data.g()
                                ?.e()
                                ?.j()
                                ?.g()
                                ?: false,
                            appId = AppIdExtension(
                                id = data.g()
                                    ?.e()
                                    ?.j()
                                    ?.f()
                                    ?.c()
                                    .orEmpty()
                            ),
                            largeBlob = CredentialOptions(
                                support = data.g()
                                    ?.e()
                                    ?.j()
                                    ?.h()
                                    ?.f()
                                    .orEmpty(),
                                read = data.g()
                                    ?.e()
                                    ?.j()
                                    ?.h()
                                    ?.e()
                                    ?: false,
                                write = data.g()
                                    ?.e()
                                    ?.j()
                                    ?.h()
                                    ?.g()
                                    .orEmpty()
                            ),
                            uvm = data.g()
                                ?.e()
                                ?.j()
                                ?.i()
                                ?: false
                        )
                    )
                )
            }

            else -> {
                // The fallback is the same as in mapAuthenticationRequest, so both entry points
                // give callers one failure shape.
                AuthenticationRequestJson(
                    passkeyStatus = PasskeyStatus.NONE,
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = "",
                    username = "",
                    requestId = "",
                    creationRequest = NidPublicKeyCredentialRequestOptions.empty()
                )
            }
        }
    }

    fun mapEnrollResult(
        apiResult: NidApiResult<EnrollPasskeyResultResponse>
    ): EnrollResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                // resultCode defaults to 0 when absent. Combined with success = false, this
                // matches the failure default below, so a body without these fields cannot be told
                // apart from a failed call.
                EnrollResult(
                    result = data.g().orEmpty(),
                    status = data.j().orEmpty(),
                    success = data.k() ?: false,
                    resultCode = data.h() ?: 0,
                    resultMessage = data.i().orEmpty()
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
     * Eligibility is true only for a Success whose flag is present and true. A null flag, a
     * Failure or an Exception all give eligible = false.
     */
    fun mapEligibility(
        apiResult: NidApiResult<PasskeyEligibilityResponse>
    ): PasskeyEligibility {
        return when (apiResult) {
            is NidApiResult.Success -> PasskeyEligibility(
                eligible = apiResult.data.c() ?: false
            )

            else -> {
                PasskeyEligibility(
                    eligible = false
                )
            }
        }
    }

    /**
     * Every creationRequest built here carries authenticatorAttachment "platform", whatever the
     * response says. Other absent fields fall back to "", false, an empty list or -1L.
     */
    fun mapRegistrationRequest(
        apiResult: NidApiResult<RegistrationRequestJsonResponse>
    ): RegistrationRequestJson {
        return when (apiResult) {
            is NidApiResult.Success -> {
                // rp, user and authenticatorSelection are always constructed, even when their
                // source objects are null. Their string members are then "" and requireResidentKey
                // is false.
                val data = apiResult.data

                // A missing alg or timeout becomes -1L rather than null. A consumer cannot tell an
                // absent value from one sent as -1.
                RegistrationRequestJson(
                    status = data.j().orEmpty(),
                    success = data.k() ?: false,
                    resultCode = data.h() ?: 0,
                    resultMessage = data.i().orEmpty(),
                    username = data.g()?.g().orEmpty(),
                    requestId = data.g()?.f().orEmpty(),
                    creationRequest = PublicKeyCredentialRequestOptions(
                        rp = NidPublicKeyCredentialRpEntity(
                            id = data.g()?.e()?.u()?.e().orEmpty(),
                            name = data.g()?.e()?.u()?.d().orEmpty()
                        ),
                        user = NidPublicKeyCredentialUserEntity(
                            id = data.g()?.e()?.w()?.g().orEmpty(),
                            name = data.g()?.e()?.w()?.f().orEmpty(),
                            displayName = data.g()?.e()?.w()?.e().orEmpty()
                        ),
                        challenge = data.g()?.e()?.p().orEmpty(),
                        pubKeyCredParams = data.g()?.e()?.t()
                            ?.map { params ->
                                CredentialParameter(
                                    type = params.e().orEmpty(),
                                    alg = params.d() ?: -1L
                                )
                            }
                            .orEmpty(),
                        timeout = data.g()?.e()?.v() ?: -1L,
                        excludeCredentials = data.g()?.e()?.q()
                            ?.map { credential ->
                                AllowedCredential(
                                    type = credential.g().orEmpty(),
                                    id = credential.e().orEmpty(),
                                    transports = credential.f().orEmpty()
                                )
                            }
                            .orEmpty(),
                        authenticatorSelection = AuthenticatorSelection(
                            authenticatorAttachment = "platform",
                            residentKey = data.g()?.e()?.o()?.h()
                                .orEmpty(),
                            requireResidentKey = data.g()?.e()?.o()?.g()
                                ?: false,
                            userVerification = data.g()?.e()?.o()?.i()
                                .orEmpty()
                        ),
                        attestationFormats = data.g()?.e()?.s().orEmpty(),
                        attestation = data.g()?.e()?.m().orEmpty(),
                        hints = data.g()?.e()?.n().orEmpty(),
                        extensions = AuthenticationExtensions(
                            credProps = data.g()?.e()?.r()?.g() ?: false,
                            appId = AppIdExtension(
                                id = data.g()?.e()?.r()?.f()?.c().orEmpty()
                            ),
                            largeBlob = CredentialOptions(
                                support = data.g()?.e()?.r()?.h()?.f()
                                    .orEmpty(),
                                read = data.g()?.e()?.r()?.h()?.e() ?: false,
                                write = data.g()?.e()?.r()?.h()?.g().orEmpty()
                            ),
                            uvm = data.g()?.e()?.r()?.i() ?: false
                        )
                    )
                )
            }

            is NidApiResult.Failure, is NidApiResult.Exception -> {
                // Failure and Exception are named here, where the other mappers use else. This
                // return when is exhaustive only while Success, Failure and Exception are the only
                // subtypes, so adding a subtype breaks compilation here first.
                RegistrationRequestJson(
                    status = "",
                    success = false,
                    resultCode = 0,
                    resultMessage = "",
                    username = "",
                    requestId = "",
                    creationRequest = PublicKeyCredentialRequestOptions.empty()
                )
            }
        }
    }

    /**
     * This is the counterpart of mapVerifyResultFromWeb for the non-web response type. The two
     * differ in which fields they take from the body.
     */
    fun mapVerifyResult(
        apiResult: NidApiResult<VerifyCredentialResultResponse>
    ): VerifyCredentialResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                // passkeyStatus comes from PasskeyStatus.a applied to data.f(). status, resultCode
                // and resultMessage are fixed at "", 0 and "" because this response type is not
                // read for them.
                VerifyCredentialResult(
                    result = data.e().orEmpty(),
                    passkeyStatus = PasskeyStatus.a(data.f()),
                    status = "",
                    success = data.g() ?: false,
                    resultCode = 0,
                    resultMessage = ""
                )
            }

            else -> {
                // On failure, result is "" and passkeyStatus is NONE.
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

    fun mapVerifyResultFromWeb(
        apiResult: NidApiResult<VerifyCredentialResultFromWebResponse>
    ): VerifyCredentialResult {
        return when (apiResult) {
            is NidApiResult.Success -> {
                val data = apiResult.data

                // The web variant reverses this: passkeyStatus is always NONE, and status, code
                // and message come from the response.
                VerifyCredentialResult(
                    result = data.g().orEmpty(),
                    passkeyStatus = PasskeyStatus.NONE,
                    status = data.j().orEmpty(),
                    success = data.k() ?: false,
                    resultCode = data.h() ?: 0,
                    resultMessage = data.i().orEmpty()
                )
            }

            else -> {
                // On failure, result is "" and passkeyStatus is NONE.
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
