/*
 * Runs the same login-by-ID sequence for the modal view model, using its use-case fields instead
 * of getter calls. It checks the network, clears the passkey success record, prepares the request,
 * loads the RSA key and calls loginById. A usable result is then saved as user info, RSA key,
 * credentials and OAuth before post-login processing and afterLogin.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import app.login.legacy.LegacyLoginBroadcaster

suspend fun DorvoTecModalViewModel.modalLoginCoroutine(isAuthOnly: Boolean, loginId: String?, loginRequest: LegacyLoginBroadcaster?, password: String?, ticket: String?, deviceId: String?, reasonForStatistics: LoginRequestReasonForStatistics?, keepSignedIn: Boolean, loginEntryPoint: DorvoTecEntryPoint?) {
    if (!isNetworkConnected()) {
        return
    }

    managePasskeyAuthRecord.updateSuccessRecord(false)

    // Here isAuthOnly is a parameter; true gives GET_TOKEN_NOCOOKIE, false gives GET_TOKEN.
    val loginType: LoginType = if (isAuthOnly) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN

    processBeforeLoginByLoginType.process(loginId, loginType, loginRequest)

    val rsaKey = loadNidRSAKey.loadRsaKey()

    // The eighth argument is isAuthOnly, the same flag that chose the token type.
    val result = getLoginResultAndToken.loginById(
        loginId,
        password,
        rsaKey,
        ticket,
        deviceId,
        reasonForStatistics,
        keepSignedIn,
        isAuthOnly,
        loginEntryPoint
    )

    NidLog.d("DorvoTecModalViewModel", "result.loginInfo : " + result.loginInfo)
    NidLog.d("DorvoTecModalViewModel", "result.userInfo : " + result.userInfo)
    NidLog.d("DorvoTecModalViewModel", "result.oauth : " + (if (result.oauth == null) "null" else "[hidden]"))
    NidLog.d("DorvoTecModalViewModel", "result.rsaKey : " + result.rsaKey)
    if (result.isError) {
        showUnknownErrorMessage();
        return;
    }

    // A result without user or login info ends the flow with no message shown.
    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return

    if (loginInfo.isLoginSuccess) {
        managePasskeyAuthRecord.updateSuccessRecord(false);
    }

    loginProcessAssociatedWithID.saveUserInfo(userInfo)
    loginProcessAssociatedWithRSAKey.saveRsaKey(result.rsaKey)
    // The first flag is !isAuthOnly and does not depend on keepSignedIn.
    loginProcessAssociatedWithCredentials.saveCredentials(
        !isAuthOnly,
        loginType,
        userInfo,
        loginInfo
    )
    loginProcessAssociatedWithOAuth.saveOAuth(
        loginId,
        loginType,
        loginInfo,
        userInfo,
        result.oauth
    )
    processAfterLoginByLoginType.process(loginId, loginType, loginInfo, userInfo, loginRequest)

    afterLogin(loginType, loginInfo)
}
