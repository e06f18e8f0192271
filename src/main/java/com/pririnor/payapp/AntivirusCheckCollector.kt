/*
 * Asks the activity's antivirus checker for an inspection only when both flags are true and the
 * MSS state is Safe.
 */
package com.pririnor.payapp

import com.pririnor.payapp.thirdparty.mss.MssState
import kotlinx.coroutines.flow.FlowCollector

internal class AntivirusCheckCollector(
    private val activity: MainActivity
) : FlowCollector<Triple<Boolean, Boolean, MssState>> {

    override suspend fun emit(value: Triple<Boolean, Boolean, MssState>) {
        val (firstFlag, secondFlag, thirdFlag) = value
        // Any other combination is dropped silently; for example, (true, true, NotSecure) or
        // (true, false, Safe) triggers nothing.
        if (firstFlag && secondFlag && thirdFlag == MssState.Safe) {
            activity.antivirusChecker.requestInspection()
        }
    }
}
