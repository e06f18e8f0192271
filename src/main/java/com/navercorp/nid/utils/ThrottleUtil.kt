package com.navercorp.nid.utils

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs listener at most once per interval (ms): a call passes only while [throttleFlag] is set;
 * it clears the flag, and the flag is set again interval ms later.
 */
@Keep
class ThrottleUtil(
    val interval: Long,
    private val listener: EventListener,
) {
    /** True while the next call may pass. */
    internal var throttleFlag: Boolean = true

    private val scope = CoroutineScope(Dispatchers.Main)

    operator fun invoke() {
        if (!throttleFlag) return
        throttleFlag = false
        listener()
        scope.launch { resetThrottleJob() }
    }
}
