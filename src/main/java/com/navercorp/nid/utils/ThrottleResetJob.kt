package com.navercorp.nid.utils

import kotlinx.coroutines.delay

/**
 * interval 이후 throttleFlag를 true로 변경
 */
internal suspend fun ThrottleUtil.resetThrottleJob() {
    // If the coroutine is cancelled during this delay, throttleFlag is never reset.
    delay(interval)
    throttleFlag = true
}
