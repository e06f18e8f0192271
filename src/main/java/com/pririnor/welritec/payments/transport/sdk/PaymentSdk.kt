/*
 * Gives TrafficContext implementers default behaviour backed by the EzlSdkManager singleton.
 * initialize prepares preferences, creates a new service, registers both listeners, starts it with
 * the current configuration and then sets up notifications. setConfiguration stores the new config
 * and releases the running service, so it takes effect only on the next initialize. metroCardSdk,
 * sdkService and executor all return the shared singleton state.
 */
package com.pririnor.welritec.payments.transport.sdk

import app.purse.TrafficContext
import app.purse.TrafficEventHandler
import zalbenix.bridge.ZalbenixApiImpl
import transport.notification.TransportNotificationManager
import java.util.concurrent.Executor

interface PaymentSdk : TrafficContext {

    /**
     * SDK 설정 변경
     * @param configuration : SdkConfig
     */
    fun setConfiguration(configuration: SdkConfig) {
        EzlSdkManager.configuration = configuration
        // release reads hceService, so calling this before any initialize throws.
        release()
    }

    /**
     * SDK 초기화
     */
    fun initialize() {
        // Preferences come first so that the refund flags can be stored from the first listener
        // callback.
        EzlSdkManager.initSharedPreference(applicationContext)
        with(EzlSdkManager) {
            // Each initialize builds a new ZalbenixApiImpl and replaces the stored reference.
            setHceService(ZalbenixApiImpl())
            with(hceService) {
                // Both listeners are registered before onStartTraffic is called.
                onFailure(apiListener)
                setProgressListener(hceListener)
                onStartTraffic(
                    applicationContext,
                    configuration.affiliatesCode,
                    configuration.payMethod,
                    configuration.serverType,
                    configuration.showSdkLog
                )
            }
        }
        TransportNotificationManager.apply {
            setup(applicationContext)
        }
    }

    /**
     * SDK 서비스 해제
     */
    override fun release() {
        EzlSdkManager.hceService.onRelease()
    }

    /**
     * Defaults to null; implementers may override it to supply a second handler.
     */
    val extraMetroCardSdk: TrafficEventHandler?
        get() = null

    override fun metroCardSdk(): TrafficEventHandler {
        return EzlSdkManager.hceService
    }
    override fun executor(): Executor {
        return EzlSdkManager.executor
    }
    val sdkService: TrafficEventHandler
        get() = metroCardSdk()
}
