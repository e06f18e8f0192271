package com.navercorp.nid.utils

import androidx.annotation.Keep

/**
 * Device time as the login server takes it: epoch seconds.
 */
@Keep
object NidTimestamp {
    @JvmStatic
    fun current(): Long = System.currentTimeMillis() / 1000

    @JvmStatic
    fun string(): String = current().toString()
}
