/*
 * Logs out the current account. It broadcasts the start with the effective id, runs credential
 * pre-processing, fetches the logout result, runs the credential and id post-processing,
 * broadcasts the finish, backs up and flags completion. If the result lacks userInfo or loginInfo,
 * it returns after the start broadcast, so no finish broadcast is sent and _isLogoutCompleted is
 * not set.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import app.login.legacy.LegacyLoginBroadcaster
import app.nid.NidLogoutResult as LogoutResult

internal suspend fun NidSimpleLoginModalViewModel.logoutFlow(
    broadcaster: LegacyLoginBroadcaster,
    requestReason: LoginRequestReasonForStatistics?,
) {
    broadcaster.sendLogoutStartBroadcast(DorvoTecManager.getEffectiveId())

    logoutPreProcessAssociatedWithCredentials()
    // requestReason may be null and is passed through unchanged.
    val logoutResult: LogoutResult = getLogoutResult(requestReason)
    NidLog.d("NidSimpleLoginModalViewModel", "logoutResult : $logoutResult")
    val userInfo = logoutResult.userInfo ?: return
    val loginInfo = logoutResult.loginInfo ?: return
    logoutPostProcessAssociatedWithCredentials(userInfo = userInfo, loginInfo = loginInfo)
    logoutPostProcessAssociatedWithID()
    broadcaster.sendLogoutFinishBroadcast()
    DorvoTecManager.backup()
    // Set last, so observers see completion only after the finish broadcast and backup.
    _isLogoutCompleted.value = true
}

/** The view model's call: logs out of the account logged in now. */
internal suspend fun LogoutFlow(
    broadcaster: LegacyLoginBroadcaster,
    viewModel: NidSimpleLoginModalViewModel,
    reasonForStatistics: LoginRequestReasonForStatistics?,
) = viewModel.logoutFlow(broadcaster, reasonForStatistics)
