/*
 * Completes a login through an external identity provider for the activity view model. SNS_LOGIN
 * is used throughout, and every step that takes a login ID gets an empty string. After a network
 * check and request preparation it calls loginBySns. It then checks and stores the result in the
 * same order as the ID login, without any success-record update.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import app.login.legacy.LegacyLoginBroadcaster
import login.viewmodel.DorvoTecActivityViewModel

suspend fun DorvoTecActivityViewModel.snsLoginCoroutine(loginRequest: LegacyLoginBroadcaster?, idpType: NidIDPType?, clientId: String?, redirectUrl: String?, state: String?, keepSignedIn: Boolean, ticket: String?) {
    if (!checkNetworkAvailable()) {
        return
    }
    val loginType = LoginType.SNS_LOGIN
    getLoginUseCaseOf().process("", loginType, loginRequest)
    val loginResultAndToken = getLoginResultAndTokenUseCaseOf()
    // keepSignedIn and ticket go only to loginBySns; the credentials call below does not receive
    // keepSignedIn.
    val result = loginResultAndToken.loginBySns(idpType, clientId, redirectUrl, state, keepSignedIn, ticket)
    NidLog.d("DorvoTecActivityViewModel", "userInfo : " + result.userInfo)
    NidLog.d("DorvoTecActivityViewModel", "loginInfo : " + result.loginInfo)
    NidLog.d("DorvoTecActivityViewModel", "oauth : " + (if (result.oauth == null) "null" else "[hidden]"))
    NidLog.d("DorvoTecActivityViewModel", "rsaKey : " + result.rsaKey)
    // An error result shows the sign-in error and stops before anything is saved.
    if (result.isError) { showSignInError(); return }
    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return
    getPasskeyUseCaseOf().saveUserInfo(userInfo)
    getSavedLoginUseCaseOf().saveRsaKey(result.rsaKey)
    val credentialsUseCase = getIdLoginUseCaseOf()
    // The first parameter keeps its default value
    credentialsUseCase.saveCredentials(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)
    getIdpLoginUseCaseOf().saveOAuth("", loginType, loginInfo, userInfo, result.oauth)
    getIdpLogoutUseCaseOf().process("", loginType, loginInfo, userInfo, loginRequest)
    handleLoginResult("", loginType, userInfo, loginInfo)
}
