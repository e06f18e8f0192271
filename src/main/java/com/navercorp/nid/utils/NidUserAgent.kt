package com.navercorp.nid.utils

import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext

/**
 * User agent of the login SDK's requests: OS, model, app package and version, SDK version.
 */
@Keep
class NidUserAgent {
    @Keep
    companion object Factory {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun create(): String = ApplicationUtil.getUserAgent(NidAppContext.ctx)
    }
}
