/*
 * Completes a GET_TOKEN login from a verified passkey credential. After a network check and
 * pre-login processing, it asks loginByToken for a result. It then saves user info, the RSA key,
 * credentials and OAuth data, runs post-login processing and calls afterLogin. Each early return
 * skips all saving and post-login work: no network, an error result, or a missing userInfo or
 * loginInfo.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import app.login.legacy.LegacyLoginBroadcaster
import passkey2.VerifyCredentialResult

internal suspend fun DorvoTecModalViewModel.getTokenLoginFlow(
    broadcaster: LegacyLoginBroadcaster,
    verifyEntity: VerifyCredentialResult,
    loginEntryPoint: DorvoTecEntryPoint,
) {
    if (!isNetworkConnected()) {
        return
    }
    // The id argument is an empty string here, in saveOAuth and in the post-login call.
    processBeforeLoginByLoginType.process("", LoginType.GET_TOKEN, broadcaster)
    val loginResultAndToken = getLoginResultAndToken
    val result = loginResultAndToken.loginByToken("", verifyEntity, loginEntryPoint)
    NidLog.d("DorvoTecModalViewModel", "userInfo : ${result.userInfo}")
    NidLog.d("DorvoTecModalViewModel", "loginInfo : ${result.loginInfo}")
    // The OAuth token is secret, so only its presence is logged.
    NidLog.d("DorvoTecModalViewModel", "oauth : ${if (result.oauth != null) "[hidden]" else "null"}")
    NidLog.d("DorvoTecModalViewModel", "rsaKey : ${result.rsaKey}")
    // An error result shows the generic message and stops before anything is saved.
    if (result.isError) {
        showUnknownErrorMessage()
        return
    }
    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return

    // A login that is not successful only marks the passkey record as failed. The saves and
    // afterLogin below still run with that loginInfo.
    if (!loginInfo.isLoginSuccess) {
        managePasskeyAuthRecord.updateSuccessRecord(false)
    }
    loginProcessAssociatedWithID.saveUserInfo(userInfo)
    loginProcessAssociatedWithRSAKey.saveRsaKey(result.rsaKey)
    loginProcessAssociatedWithCredentials.saveCredentials(loginType = LoginType.GET_TOKEN, userInfo = userInfo, loginInfo = loginInfo)
    // Passes result.oauth as it is, including null.
    loginProcessAssociatedWithOAuth.saveOAuth(
        loginId = "",
        loginType = LoginType.GET_TOKEN,
        loginInfo = loginInfo,
        userInfo = userInfo,
        oauth = result.oauth,
    )

    processAfterLoginByLoginType.process(
        "",
        LoginType.GET_TOKEN,
        loginInfo,
        userInfo,
        broadcaster,
    )
    afterLogin(LoginType.GET_TOKEN, loginInfo)
}
