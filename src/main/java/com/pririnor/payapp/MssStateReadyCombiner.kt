package com.pririnor.payapp

import com.pririnor.payapp.thirdparty.mss.MssState

/**
 * Only pairs the MSS state with the ready flag for MainActivityMssStateCollector.
 */
internal class MssStateReadyCombiner : suspend (MssState, Boolean) -> Pair<MssState, Boolean> {
    override suspend fun invoke(mssState: MssState, readyState: Boolean): Pair<MssState, Boolean> {
        return Pair(mssState, readyState)
    }
}
