/*
 * Packs two flags and an MSS state into a Triple, in the order AntivirusCheckCollector
 * destructures, without filtering or changing anything.
 */
package com.pririnor.payapp

import com.pririnor.payapp.thirdparty.mss.MssState

internal class AntivirusFlagCombiner : suspend (Boolean, Boolean, MssState) -> Triple<Boolean, Boolean, MssState> {
    override suspend fun invoke(firstFlag: Boolean, secondFlag: Boolean, thirdFlag: MssState): Triple<Boolean, Boolean, MssState> {
        return Triple(firstFlag, secondFlag, thirdFlag)
    }
}
