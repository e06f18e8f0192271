/*
 * Marks where the Alipay+ clients come from: either the default object, which carries no clients,
 * or a pair holding both the basic client and its MPM counterpart.
 */
package com.pririnor.welritec.payments.mpm.alipay

import com.iap.android.mppclient.basic.AlipayPlusClient
import com.iap.android.mppclient.mpm.AlipayPlusClientMPM

interface AlipayClientSource {

    object DefaultClientSource : AlipayClientSource {
        override fun equals(other: Any?): Boolean = this === other || other is DefaultClientSource

        override fun hashCode(): Int = -913229149

        override fun toString(): String = "NaverApp"
    }

    /**
     * Data-class equality and hashing compare both clients.
     */
    data class AlipayClientPair(
        val alipayPlusClient: AlipayPlusClient,
        val alipayPlusClientMPM: AlipayPlusClientMPM
    ) : AlipayClientSource {
        override fun toString(): String =
            "PayApp(alipayPlusClient=$alipayPlusClient, alipayPlusClientMPM=$alipayPlusClientMPM)"
    }
}
