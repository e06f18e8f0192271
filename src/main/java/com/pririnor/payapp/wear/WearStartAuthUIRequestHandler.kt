package com.pririnor.payapp.wear

import android.content.Context
import android.content.Intent
import com.google.android.gms.wearable.MessageEvent
import com.pririnor.payapp.common.wear.DeviceRegistrationStore
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.auth.authenticatedOrNull
import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.payapp.core.wear.data.model.StartAuthUIRequest
import com.pririnor.payapp.core.wear.data.model.StartAuthUIResponse
import com.pririnor.payapp.core.wear.domain.WearAuthApi
import app.di.factory.DispatcherProvider
import app.wear.auth.NodeId
import logging.Logger

/**
 * A watch asks the phone to show what its user must do first. The answer's status is the step the
 * user is at: FIRST the phone's login, SECOND the watch's registration, THIRD the pay membership (its
 * status in the detail), FOURTH nothing left. For the first three the phone opens the app.
 */
class WearStartAuthUIRequestHandler(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val authSession: AuthSession,
    private val authApi: WearAuthApi,
    private val deviceRegistrationStore: DeviceRegistrationStore,
    private val userStatusStore: WearUserStatusStore,
) : WearMessageHandler {

    override suspend fun onMessageReceived(messageEvent: MessageEvent) {
        val clientNodeId = decodeMessage<StartAuthUIRequest>(messageEvent)?.clientNodeId ?: messageEvent.sourceNodeId
        val (status, detail) = runCatching {
            when {
                authSession.authenticatedOrNull() == null -> StartAuthUIResponse.STATUS_FIRST to ""
                !deviceRegistrationStore.hasDeviceRegistrationInfo(NodeId(clientNodeId)) -> StartAuthUIResponse.STATUS_SECOND to ""
                else -> userStatusStore.getUserStatus().let {
                    if (it == PayUserStatus.NORMAL) StartAuthUIResponse.STATUS_FOURTH to "" else StartAuthUIResponse.STATUS_THIRD to it.name
                }
            }
        }.getOrElse {
            Logger.error("Failed to start the auth UI for the watch $clientNodeId. $it")
            StartAuthUIResponse.STATUS_NONE to it.toString()
        }
        if (status in StartAuthUIResponse.STATUS_FIRST..StartAuthUIResponse.STATUS_THIRD) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ?.let(context::startActivity)
        }
        authApi.handleStartAuthUiResponse(StartAuthUIResponse(clientNodeId, messageEvent.requestId, status, detail))
    }
}
