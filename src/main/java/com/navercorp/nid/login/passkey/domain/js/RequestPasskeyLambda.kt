package com.navercorp.nid.login.passkey.domain.js

import android.content.Context
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import di.ServiceLocator

/**
 * 패스키 인증을 수행하고 서버에 인증 결과를 검증하는 람다
 */
internal class RequestPasskeyLambda(
    private val requestKey: String,
    private val context: Context
) {
    /**
     * Unlike registration, there is no callback. The outcome is reported only by logging and the
     * enabled flag, and exceptions from any step propagate to the caller.
     */
    suspend operator fun invoke() {
        // Step 1: 서버로부터 인증 요청 가져오기
        val request = ServiceLocator.fetchAuthenticationRequestUseCase().fromWeb(requestKey)
        
        // Step 2: 인증 요청 생성
        val getRequest = ServiceLocator.credentialRequestBuilder().invoke(request)
        
        // Step 3: 로컬 패스키 인증 수행
        val getResponse = ServiceLocator.getPasskeyCredentialUseCase().invoke(context, getRequest)
        
        // Step 4: 서버에 인증 결과 검증 (나머지 인자는 기본값 사용)
        val result = ServiceLocator.verifyCredentialUseCase()
            .verifyFromWeb(
                sessionKey = requestKey,
                authenticationRequestJson = request,
                credentialResponse = getResponse
            )
        
        // Step 5: 인증 성공 시 패스키 활성화
        if (result.isSuccessful()) {
            // A successful authentication also enables passkeys, not only a successful
            // registration.
            ServiceLocator.loginPreferences().setPasskeySucceed(isSuccess = true)
        }
        
        // Logged on both success and failure, since nothing else reports a failed verification.
        NidNelo.info(
            "PasskeyJs",
            """
                requestPasskeyCredential()
                verifyCredentialResult: $result
            """.trimIndent()
        )
    }
}
