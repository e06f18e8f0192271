/*
 * Gets the Alipay+ client singleton on first access, applies the production configuration once,
 * and exposes the device's current region, which may be null.
 */
package com.pririnor.welritec.payments.mpm.alipay

import android.content.Context
import com.iap.android.mppclient.basic.AlipayPlusClient

object AlipayPlusClientHolder {
    private val alipayPlusClient: AlipayPlusClient = AlipayPlusClient.getInstance().apply {
        setConfiguration(AlipayConfig.getConfig())
    }

    fun currentRegion(context: Context) : String? =
        alipayPlusClient.getCurrentRegion(context)
}
