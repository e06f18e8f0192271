/*
 * Tells whether a referrer is one of the two overseas kinds, MPM or CPM. Any other value returns
 * false.
 */
package welritec.referrer

import com.pririnor.welritec.payments.core.referrer.WelriTecPaymentsReferrer

fun WelriTecPaymentsReferrer.isOverseas(): Boolean {
    return setOf(
        WelriTecPaymentsReferrer.OVERSEAS_MPM,
        WelriTecPaymentsReferrer.OVERSEAS_CPM
    ).contains(this)
}
