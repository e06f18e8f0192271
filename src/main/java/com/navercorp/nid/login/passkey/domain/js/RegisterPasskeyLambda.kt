package com.navercorp.nid.login.passkey.domain.js

import android.content.Context
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import org.json.JSONObject
import di.ServiceLocator

/**
 * 패스키를 등록하고 서버 통신 후 콜백을 실행하는 람다
 */
internal class RegisterPasskeyLambda(
    private val requestKey: String,
    private val context: Context,
    private val callbackName: String,
    private val callback: (String) -> Unit
) {
    /**
     * Steps run strictly in order, each feeding the next. If any step throws, the exception
     * propagates and the callback is never called.
     */
    suspend operator fun invoke() {
        // Step 1: 서버로부터 등록 요청 가져오기
        val request = ServiceLocator.fetchRegistrationRequestUseCase()
            .fromWeb(sessionKey = requestKey)
        
        // Step 2: 등록 요청 생성
        val createRequest = ServiceLocator.createRequestBuilder()
            .createPublicKeyCredentialRequest(registrationRequestJson = request)
        
        // Step 3: 로컬 패스키 크리덴셜 생성
        val createResponse = ServiceLocator.createPasskeyCredentialUseCase()
            .invoke(context, createRequest)
        
        // Step 4: 서버에 크리덴셜 등록
        val result = ServiceLocator.enrollPasskeyCredentialsUseCase()
            .fromWeb(
                sessionKey = requestKey,
                registrationRequestJson = request,
                publicKeyCredentialResponse = createResponse
            )
        
        // Step 5: 등록 성공 시 패스키 활성화
        if (result.success) {
            // Only a successful enrollment sets the flag. A failed one leaves the stored
            // preference unchanged.
            ServiceLocator.loginPreferences().setPasskeySucceed(isSuccess = true)
        }
        
        NidNelo.info(
            "PasskeyJs",
            """
                registerPasskeyCredential()
                enrollPasskeyResult: $result
            """.trimIndent()
        )
        
        // Step 6: 결과 코드를 JSON 형태로 만들어 콜백에 전달
        val jsonResult = JSONObject().apply {
            put("resultCode", result.resultCode)
        }
        
        // The result is sent as a javascript: URL that calls callbackName with the JSON, e.g.
        // callbackName "onDone" and resultCode 0 give javascript:onDone({"resultCode":0});
        callback("javascript:$callbackName($jsonResult);")
    }
}
