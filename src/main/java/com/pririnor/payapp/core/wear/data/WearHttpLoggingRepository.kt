/*
 * Keeps a wear-side on/off flag for HTTP body logging and passes each change on to the shared
 * HttpBodyLogger.
 */
package com.pririnor.payapp.core.wear.data

import com.pririnor.payapp.core.network.interceptor.HttpBodyLogger
import com.pririnor.payapp.core.wear.domain.WearEnabledSetting
import javax.inject.Inject

class WearHttpLoggingRepository @Inject constructor(
    private val httpBodyLoggingInterceptor: HttpBodyLogger,
) : WearEnabledSetting {
    /**
     * Starts false and changes only through setEnabled.
     */
    private var loggingEnabled: Boolean = false

    override fun setEnabled(enabled: Boolean) {
        loggingEnabled = enabled
        httpBodyLoggingInterceptor.setEnabled(enabled)
    }

    /**
     * Reports the locally stored flag and does not ask the interceptor.
     */
    override fun isEnabled(): Boolean = loggingEnabled
}
