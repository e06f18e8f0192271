/*
 * Runs an ID-and-password login for the activity view model. After a network check it picks the
 * token type, prepares the request, loads the RSA key and calls loginById. A usable result is
 * stored in a fixed order (user info, RSA key, credentials, OAuth) before post-login processing
 * and handleLoginResult. An error result shows a sign-in error, while a result missing user or
 * login info ends with no message.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import app.login.legacy.LegacyLoginBroadcaster
import login.viewmodel.DorvoTecActivityViewModel

suspend fun DorvoTecActivityViewModel.loginAttemptCoroutine(loginId: String?, loginRequest: LegacyLoginBroadcaster?, password: String?, ticket: String?, deviceId: String?, reasonForStatistics: LoginRequestReasonForStatistics?, keepSignedIn: Boolean, isWebViewAuthentication: Boolean, loginEntryPoint: DorvoTecEntryPoint?) {
    // Without a network the coroutine returns before any record or request state changes.
    if (!checkNetworkAvailable()) {
        return
    }
    getWebViewUseCaseOf().updateSuccessRecord(false)
    // isAuthOnly selects the type, for example true gives GET_TOKEN_NOCOOKIE and its matching
    // string resource.
    val loginType = if (isAuthOnly) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
    webViewUrlLiveDataOf.value = if (LoginType.GET_TOKEN_NOCOOKIE == loginType) {
        R.string.login_type_get_token_nocookie
    } else {
        R.string.login_type_get_token
    }
    getLoginUseCaseOf().process(loginId, loginType, loginRequest)
    val rsaKey = getLogoutUseCaseOf().loadRsaKey()
    val loginResultAndToken = getLoginResultAndTokenUseCaseOf()
    val result = loginResultAndToken.loginById(loginId, password, rsaKey, ticket, deviceId, reasonForStatistics, keepSignedIn, isWebViewAuthentication, loginEntryPoint)
    NidLog.d("DorvoTecActivityViewModel", "result.loginInfo : " + result.loginInfo)
    NidLog.d("DorvoTecActivityViewModel", "result.userInfo : " + result.userInfo)
    // Only whether OAuth is present is logged; its value stays out of the log.
    NidLog.d("DorvoTecActivityViewModel", "result.oauth : " + (if (result.oauth == null) "null" else "[hidden]"))
    NidLog.d("DorvoTecActivityViewModel", "result.rsaKey : " + result.rsaKey)
    if (result.isError) { showSignInError(); return }
    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return
    if (loginInfo.isLoginSuccess) {
        getWebViewUseCaseOf().updateSuccessRecord(false)
    }
    getPasskeyUseCaseOf().saveUserInfo(userInfo)
    getSavedLoginUseCaseOf().saveRsaKey(result.rsaKey)
    // The first argument negates keepSignedIn, so keepSignedIn true passes false.
    getIdLoginUseCaseOf().saveCredentials(!keepSignedIn, loginType, userInfo, loginInfo)
    getIdpLoginUseCaseOf().saveOAuth(loginId, loginType, loginInfo, userInfo, result.oauth)
    getIdpLogoutUseCaseOf().process(loginId, loginType, loginInfo, userInfo, loginRequest)
    // A null loginId reaches handleLoginResult as an empty string.
    handleLoginResult(loginId.orEmpty(), loginType, userInfo, loginInfo)
}
