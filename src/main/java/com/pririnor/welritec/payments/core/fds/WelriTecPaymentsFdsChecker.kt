package com.pririnor.welritec.payments.core.fds

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsFdsVerificationFailExtras
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsVerifyFdsUseCase
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import welritec.payments.model.WelriTecAuthResult
import welritec.payments.model.WelriTecPaymentsFdsVerification
import app.crypto.HashDigest
import logging.Logger
import mapper.FdsVerificationResultMapper
import pelnovex.PelnoVex
import javax.inject.Inject
import kotlinx.coroutines.withContext
import java.util.UUID

class WelriTecPaymentsFdsChecker @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val cryptoManager: WelriTecPaymentsCryptoManager,
    private val verifyFdsUseCase: WelriTecPaymentsVerifyFdsUseCase
) {
    /**
     * WelriTecPaymentsFdsChecker를 생성한다.
     */
    companion object {
        /**
         * The lookup is serialized on the companion object. It reads PelnoVex.coreContext,
         * which must be set up before the first call.
         */
        fun getInstance(): WelriTecPaymentsFdsChecker = synchronized(this) {
            PelnoVex.coreContext.requireComponent().fdsChecker
        }
    }

    /**
     * FDS 인증 상태 결과값을 반환한다.
     *
     * @param serviceLargeCategoryCode 서비스 대분류 코드
     * @param organizationServiceMiddleCategoryCode 서비스 중분류 코드
     */
    suspend fun getFdsAuthState(
        serviceLargeCategoryCode: String,
        organizationServiceMiddleCategoryCode: String
    ): WelriTecAuthResult = withContext(dispatcherProvider.io) {
        val publicKey = cryptoManager.getOrUpdatePublicKey()
        // A new random nonce is made for each call. The same nonce is also used for the key-expiry
        // retry, so the response check below still matches.
        val nonce = UUID.randomUUID().toString()

        verifyFds(
            nonce = nonce,
            publicKey = publicKey.publicKey,
            publicKeyVersion = publicKey.publicKeyVersion,
            serviceLargeCategoryCode = serviceLargeCategoryCode,
            organizationServiceMiddleCategoryCode = organizationServiceMiddleCategoryCode
        ).run {
            // The response is accepted only if secret equals SHA-256 of "nonce:authLevel".
            // For example, nonce "abc" and authLevel "2" hash the text "abc:2". On a mismatch
            // an IllegalStateException with no message is thrown.
            if (secret == HashDigest.sha256("$nonce:$authLevel")) {
                return@run FdsVerificationResultMapper.map(this)
            } else {
                throw IllegalStateException()
            }
        }
    }

    private suspend fun verifyFds(
        nonce: String,
        publicKey: String,
        publicKeyVersion: String,
        serviceLargeCategoryCode: String,
        organizationServiceMiddleCategoryCode: String
    ): WelriTecPaymentsFdsVerification {
        // FDS 검증 요청
        return try {
            requestVerifyFds(
                nonce,
                publicKey,
                publicKeyVersion,
                serviceLargeCategoryCode,
                organizationServiceMiddleCategoryCode
            )
        } catch (e: Throwable) {
            // There is only one retry. A second PublicKeyExpired, or any other failure from the
            // retry, reaches the caller.
            if (e is WelriTecPaymentsApiException && e.isPublicKeyExpired) {
                // PublicKeyExpired 에러인 경우
                Logger.log("Retry FDS verification : BFF 공개키 만료, failExtras= ${e.failExtras}")

                // If failExtras is null or not FDS verification extras, the original exception is
                // thrown again.
                val retryPublicKey = (e.failExtras as? WelriTecPaymentsFdsVerificationFailExtras)
                    ?.let { WelriTecPaymentsCryptoPublicKey(it.authVersion, it.authKey)}
                    ?: throw e

                // 기존의 public key 변경
                cryptoManager.savePublicKey(retryPublicKey)
                // The replacement key is saved before the retry, so it stays stored even if the
                // retry fails.
                requestVerifyFds(
                    nonce = nonce,
                    publicKey = retryPublicKey.publicKey,
                    publicKeyVersion = retryPublicKey.publicKeyVersion,
                    serviceLargeCategoryCode = serviceLargeCategoryCode,
                    organizationServiceMiddleCategoryCode = organizationServiceMiddleCategoryCode
                )
            } else {
                throw e
            }
        }
    }

    /**
     * Only the nonce is encrypted with the given public key. It is sent as salt together
     * with that key's version.
     */
    private suspend fun requestVerifyFds(
        nonce: String,
        publicKey: String,
        publicKeyVersion: String,
        serviceLargeCategoryCode: String,
        organizationServiceMiddleCategoryCode: String
    ) = cryptoManager.encrypt(
        plainText = nonce,
        encodedPublicKey = publicKey
    ).let { encryptedAuthToken ->
        verifyFdsUseCase.execute(
            WelriTecPaymentsVerifyFdsUseCase.Param(
                authVersion = publicKeyVersion,
                salt = encryptedAuthToken,
                serviceLargeCategoryCode = serviceLargeCategoryCode,
                organizationServiceMiddleCategoryCode = organizationServiceMiddleCategoryCode
            )
        )
    }
}
