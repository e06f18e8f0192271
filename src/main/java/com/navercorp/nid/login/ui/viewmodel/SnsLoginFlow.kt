/*
 * Finishes an SNS login from the Intent returned by the custom-tab step. It reads the SNS_ID,
 * SNS_TOKEN and SNS_ID_TOKEN extras and the IdP type parsed from that Intent. It sends them with
 * langCode and the extra pairs to loginBySns, then saves user info, the RSA key, credentials and
 * OAuth data. It then runs post-login processing and afterLogin. No network, an error result, or a
 * missing userInfo or loginInfo each return early, skipping every save.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import app.login.legacy.LegacyLoginBroadcaster

internal suspend fun DorvoTecModalViewModel.snsLoginFlow(
    broadcaster: LegacyLoginBroadcaster,
    customTabsUsePreference: Boolean,
    customTabs: Intent?,
    langCode: Boolean,
    customTabExtraPairs: String?,
) {
    if (!isNetworkConnected()) {
        return
    }
    processBeforeLoginByLoginType.process("", LoginType.SNS_LOGIN, broadcaster)
    val loginResultAndToken = getLoginResultAndToken
    // A null Intent makes every extra null, and those nulls are passed on as they are.
    val result =
        loginResultAndToken.loginBySns(
            parseIdpTypeFromResult(customTabs),
            customTabs?.getStringExtra("SNS_ID"),
            customTabs?.getStringExtra("SNS_TOKEN"),
            customTabs?.getStringExtra("SNS_ID_TOKEN"),
            langCode,
            customTabExtraPairs,
        )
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
    loginProcessAssociatedWithID.saveUserInfo(userInfo)
    loginProcessAssociatedWithRSAKey.saveRsaKey(result.rsaKey)
    loginProcessAssociatedWithCredentials.saveCredentials(loginType = LoginType.SNS_LOGIN, userInfo = userInfo, loginInfo = loginInfo)
    // loginId is an empty string here and in the post-login call, since this flow has no typed id.
    loginProcessAssociatedWithOAuth.saveOAuth(
        loginId = "",
        loginType = LoginType.SNS_LOGIN,
        loginInfo = loginInfo,
        userInfo = userInfo,
        oauth = result.oauth,
    )
    processAfterLoginByLoginType.process(
        "",
        LoginType.SNS_LOGIN,
        loginInfo,
        userInfo,
        broadcaster,
    )
    afterLogin(LoginType.SNS_LOGIN, loginInfo)
}
