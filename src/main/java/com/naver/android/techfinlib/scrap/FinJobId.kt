/*
 * Identifies one job within a session. The public constructor takes the next number from an atomic
 * counter shared by the whole process, so ids start at 1.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.scrap.session.FinSessionKey
import java.util.concurrent.atomic.AtomicInteger

data class FinJobId internal constructor(val id: Int, val sessionKey: FinSessionKey) {
    constructor(sessionKey: FinSessionKey) : this(idCounter.incrementAndGet(), sessionKey)

    companion object {
        private val idCounter = AtomicInteger(0)
    }
}
