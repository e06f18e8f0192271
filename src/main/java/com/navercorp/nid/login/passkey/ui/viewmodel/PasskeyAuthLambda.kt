package com.navercorp.nid.login.passkey.ui.viewmodel

import android.content.Context
import passkey.viewmodel.PasskeyViewModel

/**
 * 패스키 인증 정보를 받아 자격 증명을 가져온 뒤 검증 결과를 uiStateLiveData 에 전달한다.
 *
 * @param context 자격 증명 요청에 사용할 context
 */
internal suspend fun PasskeyViewModel.PasskeyAuthLambda(context: Context) {
    // 1. 패스키 인증 정보 요청
    val registerInfo = deleteUseCase.fetchAuthenticationFromSdk()
    // registerInfo is passed again to verifyFromSdk below, so the check is tied to the request it
    // produced.
    val response = listUseCase.toCredentialRequest(registerInfo)
    // 1-2. 인증 정보로 자격 증명 획득
    val authenticationInfo = eligibilityUseCase.getPasskeyCredential(context, response)

    // 2. 획득한 자격 증명으로 검증 결과 확인
    val result = settingsUseCase.verifyFromSdk(
        deleteRegisterInfo = registerInfo,
        checkAuthenticationInfo = authenticationInfo
    )

    // reportResult runs only on success; uiStateLiveData receives the result either way.
    if (result.isSuccessful)
        reportResult(true)
    uiStateLiveData.value = result
}
