package com.navercorp.nid.login.ui.viewmodel

import app.login.legacy.LegacyLoginBroadcaster
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics

/**
 * Logs out of the account logged in now, then removes each id of idList from the device and
 * deletes its token on the server (the account chooser's "remove" answers).
 */
internal suspend fun LogoutAndDeleteTokenFlow(
    idList: List<String>,
    viewModel: NidSimpleLoginModalViewModel,
    reasonForStatistics: LoginRequestReasonForStatistics?,
    deviceId: String,
) = with(viewModel) {
    val broadcaster = LegacyLoginBroadcaster(NidAppContext.ctx)
    broadcaster.sendLogoutStartBroadcast(DorvoTecManager.getEffectiveId())
    logoutPreProcessAssociatedWithCredentials()
    val logoutResult = getLogoutResult(reasonForStatistics)
    NidLog.d("NidSimpleLoginModalViewModel", "logoutResult : $logoutResult")
    val userInfo = logoutResult.userInfo
    val loginInfo = logoutResult.loginInfo
    if (userInfo != null && loginInfo != null) {
        logoutPostProcessAssociatedWithCredentials(userInfo = userInfo, loginInfo = loginInfo)
        logoutPostProcessAssociatedWithID()
        broadcaster.sendLogoutFinishBroadcast()
    }
    idList.forEach { deleteAccountTokenFlow(it, deviceId) }
    DorvoTecManager.backup()
    _isLogoutCompleted.value = true
}
