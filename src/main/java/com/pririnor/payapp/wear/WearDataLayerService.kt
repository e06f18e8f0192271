/*
 * Receives Wearable data-layer messages and sends each, by its exact path, to a newly built
 * handler for registration, authentication, starting the auth UI or authorization. The injected
 * collaborators are passed into every handler at construction, so all handlers work against the
 * same session, cipher suites, registration store and user status store. Handlers run as
 * coroutines in a scope owned by the service, and a message with an unknown path is logged and
 * dropped. Destroying the service cancels that scope, which stops any handler still running.
 */
package com.pririnor.payapp.wear

import com.pririnor.payapp.common.wear.DeviceRegistrationStore
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.core.secure.AsymmetricCipherSuit
import com.pririnor.payapp.core.secure.SymmetricCipherSuit
import com.pririnor.payapp.core.wear.domain.WearAuthApi
import app.http3.DeviceInfo2
import app.di.factory.DispatcherProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.Logger
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WearDataLayerService : WearInjectingService() {

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Only the registration handler receives the asymmetric suite; the other three get the
     * symmetric one alone.
     */
    @Inject
    lateinit var asymmetricCipherSuit: AsymmetricCipherSuit

    @Inject
    lateinit var symmetricCipherSuit: SymmetricCipherSuit

    @Inject
    lateinit var authSession: AuthSession

    @Inject
    lateinit var deviceInfo: DeviceInfo2

    @Inject
    lateinit var authApi: WearAuthApi

    @Inject
    lateinit var deviceRegistrationStore: DeviceRegistrationStore

    @Inject
    lateinit var userStatusStore: WearUserStatusStore

    /**
     * SupervisorJob keeps one failing handler coroutine from cancelling the scope or its sibling
     * handlers, and Main.immediate starts the coroutine without a dispatch when the caller is
     * already on the main thread.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * A fresh handler is built for every message, so no handler object is reused across messages.
     * Every lateinit field read here must already be injected, or the access throws.
     */
    private fun createRequestHandler(messageEvent: MessageEvent): WearMessageHandler? {
        // Matching is exact string equality, so "/auth/register/request/" with a trailing slash
        // falls through to null.
        return when (messageEvent.path) {
            "/auth/register/request" ->
                WearRegisterRequestHandler(
                    dispatcherProvider = dispatcherProvider,
                    authSession = authSession,
                    deviceInfo = deviceInfo,
                    authApi = authApi,
                    asymmetricCipherSuit = asymmetricCipherSuit,
                    symmetricCipherSuit = symmetricCipherSuit,
                    deviceRegistrationStore = deviceRegistrationStore,
                    userStatusStore = userStatusStore,
                )

            "/auth/authenticate/request" ->
                WearAuthenticateRequestHandler(
                    context = applicationContext,
                    dispatcherProvider = dispatcherProvider,
                    authSession = authSession,
                    deviceInfo = deviceInfo,
                    authApi = authApi,
                    symmetricCipherSuit = symmetricCipherSuit,
                    deviceRegistrationStore = deviceRegistrationStore,
                    userStatusStore = userStatusStore,
                )

            "/auth/start-auth-ui/request" ->
                WearStartAuthUIRequestHandler(
                    context = applicationContext,
                    dispatcherProvider = dispatcherProvider,
                    authSession = authSession,
                    authApi = authApi,
                    deviceRegistrationStore = deviceRegistrationStore,
                    userStatusStore = userStatusStore,
                )

            "/auth/authorize/request" ->
                WearAuthorizeRequestHandler(
                    context = applicationContext,
                    dispatcherProvider = dispatcherProvider,
                    authSession = authSession,
                    deviceInfo = deviceInfo,
                    authApi = authApi,
                    symmetricCipherSuit = symmetricCipherSuit,
                    deviceRegistrationStore = deviceRegistrationStore,
                    userStatusStore = userStatusStore,
                )

            else -> null
        }
    }


    override fun onMessageReceived(messageEvent: MessageEvent) {
        Logger.debug("onMessageReceived : ${messageEvent.path}")
        // The handler is chosen before launching, so an unknown path returns without starting a
        // coroutine.
        val requestHandler = createRequestHandler(messageEvent)
        if (requestHandler == null) {
            Logger.warn("Unknown request : ${messageEvent.path}")
            return
        }

        // launch returns at once, so this method finishes before the handler's work does.
        coroutineScope.launch {
            requestHandler.onMessageReceived(messageEvent)
        }
    }

    override fun onDestroy() {
        // After cancel, later launches in this scope never run their blocks.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
