package com.navercorp.nid.login.passkey.ui.viewmodel

import android.content.Context
import passkey.viewmodel.PasskeyViewModel

/**
 * 패스키 등록 정보를 받아 자격 증명을 생성한 뒤 등록 성공 여부를 eligibilityLiveData 에 전달한다.
 *
 * @param context 자격 증명 생성에 사용할 context
 */
internal suspend fun PasskeyViewModel.PasskeyRegisterLambda(context: Context) {
    // 1. 패스키 등록 정보 요청
    val registerInfo = createUseCase.fetchRegistrationFromSdk()
    // registerInfo is reused by enrollFromSdk together with the created credential.
    val response = passkeyRepositoryUseCase.toCredentialRequest(registerInfo)
    // 1-2. 등록 정보로 자격 증명 생성
    val authenticationInfo = authStateUseCase.createPasskeyCredential(context, response)

    // 2. 생성한 자격 증명으로 등록 결과 확인
    val result = authUseCase.enrollFromSdk(registerInfo, authenticationInfo)
    if (result.isSuccess)
        reportResult(true)

    // Set on both outcomes; observers get only the Boolean, not the result.
    eligibilityLiveData.value = result.isSuccess
}
