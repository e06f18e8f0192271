/*
 * Returns true only inside the Naver app on a device with a SIM.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo

internal object NaverSimAvailabilityCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return AppUtil.isNaverApp() && NidSystemInfo.hasSim()
    }
}
