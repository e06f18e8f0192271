/*
 * Pairs a lookup status with the SIM entries found. toString uses the WelriTecPayments name and
 * prints each entry through its own toString.
 */
package app.telephony.sim

import com.pririnor.welritec.payments.core.telephony.WelriTecPaymentsSimSubscriptionResultStatus

data class SimSubscriptionResult(
    val status: WelriTecPaymentsSimSubscriptionResultStatus,
    val simSubscriptionInfoList: List<SimSubscriptionInfo>,
) {
    override fun toString(): String {
        return "WelriTecPaymentsSimSubscriptionResult(" +
            "status=$status, " +
            "simSubscriptionInfoList=$simSubscriptionInfoList" +
            ")"
    }
}
