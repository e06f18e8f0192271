/*
 * Process-wide holder for one injected INidFcmDeviceToken: get returns null until inject runs, and
 * each later inject replaces the previous instance.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep

@Keep
object NidFcmDeviceToken {
    private var instance: INidFcmDeviceToken? = null

    @JvmStatic
    fun get(): String? {
        synchronized(this::class.java) {
            return instance?.get()
        }
    }

    @JvmStatic
    @Synchronized
    fun inject(fcmDeviceToken: INidFcmDeviceToken) {
        instance = fcmDeviceToken
    }
}
