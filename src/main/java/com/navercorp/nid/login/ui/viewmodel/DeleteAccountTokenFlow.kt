/*
 * Removes a saved simple-login account locally, deletes its token on the server, then calls
 * DorvoTecManager.backup and refreshes the saved-id list. If either the token or the token secret
 * for the hash is missing, it returns before any of these steps.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.DorvoTecManager

internal suspend fun NidSimpleLoginModalViewModel.deleteAccountTokenFlow(
    hash: String,
    sessionId: String,
) {
    val token = NidAccountManager.getToken(hash) ?: return
    val tokenSecret = NidAccountManager.getTokenSecret(hash) ?: return
    // The local account is removed before the server call, so it is gone even if deleteToken
    // reports an error. That result is only logged.
    removeAccount.invoke(hash)
    val errorInfo = deleteToken.invoke(token, tokenSecret, sessionId, true)
    NidLog.d("NidSimpleLoginModalViewModel", "deleteToken : $errorInfo")
    DorvoTecManager.backup()
    fetchSimpleLoginIdList()
}

/** The view model's call: removes the saved id and deletes its token on the server. */
internal suspend fun DeleteAccountTokenFlow(id: String, viewModel: NidSimpleLoginModalViewModel, deviceId: String) =
    viewModel.deleteAccountTokenFlow(id, deviceId)
