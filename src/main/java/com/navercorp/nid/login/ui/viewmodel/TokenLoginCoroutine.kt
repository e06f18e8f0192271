/*
 * Logs in with a credential verification result for the activity view model, always with GET_TOKEN
 * and an empty login ID. After the network check and request preparation it calls loginByToken. It
 * then stores user info, RSA key, credentials and OAuth, and runs the same post-login steps as the
 * ID path.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import app.login.legacy.LegacyLoginBroadcaster
import passkey2.VerifyCredentialResult
import login.viewmodel.DorvoTecActivityViewModel

suspend fun DorvoTecActivityViewModel.tokenLoginCoroutine(loginRequest: LegacyLoginBroadcaster?, authParams: VerifyCredentialResult?, loginEntryPoint: DorvoTecEntryPoint?) {
    if (!checkNetworkAvailable()) {
        return
    }
    val loginType = LoginType.GET_TOKEN
    getLoginUseCaseOf().process("", loginType, loginRequest)
    val loginResultAndToken = getLoginResultAndTokenUseCaseOf()
    // authParams is passed to loginByToken as is, even when null.
    val result = loginResultAndToken.loginByToken("", authParams, loginEntryPoint)
    NidLog.d("DorvoTecActivityViewModel", "userInfo : " + result.userInfo)
    NidLog.d("DorvoTecActivityViewModel", "loginInfo : " + result.loginInfo)
    NidLog.d("DorvoTecActivityViewModel", "oauth : " + (if (result.oauth == null) "null" else "[hidden]"))
    NidLog.d("DorvoTecActivityViewModel", "rsaKey : " + result.rsaKey)
    if (result.isError) { showSignInError(); return }
    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return
    // Unlike the ID path, the success record is set to false only when the login did not succeed.
    if (!loginInfo.isLoginSuccess) {
        getWebViewUseCaseOf().updateSuccessRecord(false)
    }
    getPasskeyUseCaseOf().saveUserInfo(userInfo)
    getSavedLoginUseCaseOf().saveRsaKey(result.rsaKey)
    val credentialsUseCase = getIdLoginUseCaseOf()
    // The first parameter keeps its default value
    credentialsUseCase.saveCredentials(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)
    getIdpLoginUseCaseOf().saveOAuth("", loginType, loginInfo, userInfo, result.oauth)
    getIdpLogoutUseCaseOf().process("", loginType, loginInfo, userInfo, loginRequest)
    handleLoginResult("", loginType, userInfo, loginInfo)
}
