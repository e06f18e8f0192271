/*
 * Implementations return a non-null token string; NidFcmDeviceToken holds one injected instance.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep

@Keep
interface INidFcmDeviceToken {
    fun get(): String
}
