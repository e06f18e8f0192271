/*
 * Holds the two Alipay+ SDK configurations and the action-type strings that AlipayFailureMapper
 * compares against.
 */
package com.pririnor.welritec.payments.mpm.alipay

import com.iap.android.mppclient.basic.model.Configuration

object AlipayConfig {

    private val sandboxConfiguration: Configuration = Configuration().apply {
        envType = "SANDBOX"
        clientId = "YOUR_SANDBOX_CLIENT_ID"
    }

    private val productionConfiguration: Configuration = Configuration().apply {
        envType = "PROD"
        clientId = "YOUR_CLIENT_ID"
    }

    /**
     * Only the production configuration is returned here, and every caller gets the same instance,
     * so changing a field on it affects all users.
     */
    fun getConfig(): Configuration = productionConfiguration

    fun getSandboxConfig(): Configuration = sandboxConfiguration

    const val handleByPspMode = "HANDLE_BY_PSP"
    const val handleBySdkMode = "HANDLE_BY_SDK"
}
