/*
 * Wraps the Alipay+ MPM client behind an interface that also has a no-op version. launch builds
 * LaunchParams from the code value, user agent and decode config, starts the SDK flow and passes
 * its callback on to the caller's lambdas. handleSdkAction hands a payload to the SDK's action
 * handler. Both use the application context captured at construction.
 */
package com.pririnor.welritec.payments.mpm.alipay

import android.content.Context
import com.iap.android.mppclient.basic.AlipayPlusClient
import com.iap.android.mppclient.basic.callback.Callback
import com.iap.android.mppclient.mpm.AlipayPlusClientMPM
import com.iap.android.mppclient.mpm.model.ActionParams
import com.iap.android.mppclient.mpm.model.LaunchParams
import com.iap.android.mppclient.mpm.model.LaunchResult
import logging.Logger

interface WelriTecAlipayClient {

    fun handleSdkAction(sdkActionPayload: String)
    fun launch(
        codeValue: String,
        userAgent: String,
        acDecodeConfig: String,
        onSuccess: () -> Unit,
        onFailure: (String?, String?) -> Unit
    )

    /**
     * Does nothing for either call, so the callbacks passed to launch are never invoked and a
     * caller waiting on them gets no answer.
     */
    object NullAlipayClient : WelriTecAlipayClient {
        override fun handleSdkAction(sdkActionPayload: String) = Unit
        override fun launch(
            codeValue: String,
            userAgent: String,
            acDecodeConfig: String,
            onSuccess: () -> Unit,
            onFailure: (String?, String?) -> Unit,
        ) = Unit

        override fun equals(other: Any?): Boolean = this === other || other is NullAlipayClient

        override fun hashCode(): Int = 1177224014

        override fun toString(): String = "NaverAppClient"
    }

    /**
     * Both SDK clients are nullable; when the MPM client is null, launch and handleSdkAction do
     * nothing and neither callback fires.
     */
    class MpmAlipayClient(
        private val applicationContext: Context,
        private val alipayPlusClient: AlipayPlusClient?,
        private val alipayMpmClientMPM: AlipayPlusClientMPM?,
    ) : WelriTecAlipayClient {
        override fun handleSdkAction(sdkActionPayload: String) {
            alipayMpmClientMPM?.handleAction(
                ActionParams().apply {
                    // The labelled this is needed because inside apply the receiver is
                    // ActionParams, which has its own context property.
                    context = this@MpmAlipayClient.applicationContext
                    this.sdkActionPayload = sdkActionPayload
                }
            )
        }

        override fun launch(
            codeValue: String,
            userAgent: String,
            acDecodeConfig: String,
            onSuccess: () -> Unit,
            onFailure: (String?, String?) -> Unit,
        ) {
            val params = LaunchParams().apply {
                url = codeValue
                this.userAgent = userAgent
                this.acDecodeConfig = acDecodeConfig
            }

            Logger.d("[MPM] WelriTecAlipayClient LaunchParams = { $codeValue $userAgent $acDecodeConfig }")

            alipayMpmClientMPM?.launch(this@MpmAlipayClient.applicationContext, params, object : Callback<LaunchResult?> {
                // The LaunchResult is only logged; the caller's onSuccess receives nothing from
                // it.
                override fun onSuccess(result: LaunchResult?) {
                    Logger.d("[MPM] WelriTecAlipayClient onSuccess $codeValue $result")
                    onSuccess.invoke()
                }

                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    Logger.w("[MPM] WelriTecAlipayClient onFailure $codeValue $errorCode $errorMessage")
                    onFailure.invoke(errorCode, errorMessage)
                }
            })
        }
    }
}
