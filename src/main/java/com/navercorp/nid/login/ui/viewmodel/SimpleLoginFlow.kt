/*
 * Logs in with a picked saved id. After a network check and pre-login processing, it asks
 * loginWithSimpleId for a result. When both userInfo and loginInfo are present, it saves user
 * info, the RSA key and credentials, runs post-login processing, refreshes the saved-id list and
 * calls afterLogin. Unlike the other flows, an error result does not end the call.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.referrer.DorvoTecEntryPoint
import app.login.legacy.LegacyLoginBroadcaster
import app.nid.SimpleLoginId

internal suspend fun NidSimpleLoginModalViewModel.simpleLoginFlow(
    id: String,
    loginType: LoginType,
    broadcaster: LegacyLoginBroadcaster,
    credentials: SimpleLoginId,
    clientId: String?,
    requestReason: LoginRequestReasonForStatistics?,
    loginEntryPoint: DorvoTecEntryPoint,
) {
    if (!isNetworkConnected()) {
        return
    }

    // The id parameter drives the processing steps, while the server request below uses
    // credentials.id.
    processBeforeLoginByLoginType.invoke(id, loginType, broadcaster)
    val loginResultAndToken = getLoginResultAndToken
    // clientId and requestReason may be null and are forwarded unchanged.
    val result =
        loginResultAndToken.loginWithSimpleId(
            credentials.id,
            clientId,
            requestReason,
            loginEntryPoint,
        )
    NidLog.d("NidSimpleLoginModalViewModel", "result.loginInfo : ${result.loginInfo}")
    NidLog.d("NidSimpleLoginModalViewModel", "result.userInfo : ${result.userInfo}")
    NidLog.d("NidSimpleLoginModalViewModel", "result.rsaKey : ${result.rsaKey}")
    // The OAuth token is secret, so only its presence is logged.
    NidLog.d("NidSimpleLoginModalViewModel", "result.oauth : ${if (result.oauth != null) "[hidden]" else "null"}")
    // An error only sets the shown message and does not return. The block below still runs if both
    // infos came back.
    if (result.isError) {
        _errorMessage.value =
            LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR
                .getValue(NidAppContext.ctx)
    }

    val userInfo = result.userInfo
    val loginInfo = result.loginInfo
    // There is no else branch. If either info is null, nothing is saved, the list is not refreshed
    // and afterLogin is not called, though any error message set above stays.
    if (userInfo != null && loginInfo != null) {
        loginProcessAssociatedWithID(userInfo)
        loginProcessAssociatedWithRSAKey(result.rsaKey)
        loginProcessAssociatedWithCredentials(
            loginType = loginType,
            userInfo = userInfo,
            loginInfo = loginInfo,
        )

        processAfterLoginByLoginType.invoke(
            id,
            loginType,
            loginInfo,
            userInfo,
            broadcaster,
        )

        // Runs after the saves and post-login processing and before afterLogin.
        fetchSimpleLoginIdList()

        afterLogin(id, loginType, loginInfo)
    }
}

/** The view model's call: logs in with the picked saved id. */
internal suspend fun SimpleLoginFlow(
    viewModel: NidSimpleLoginModalViewModel,
    requestId: String,
    requestLoginType: LoginType,
    broadcaster: LegacyLoginBroadcaster,
    selectedSimpleLoginId: SimpleLoginId,
    locale: String,
    reasonForStatistics: LoginRequestReasonForStatistics?,
    loginEntryPoint: DorvoTecEntryPoint,
) = viewModel.simpleLoginFlow(requestId, requestLoginType, broadcaster, selectedSimpleLoginId, locale, reasonForStatistics, loginEntryPoint)
