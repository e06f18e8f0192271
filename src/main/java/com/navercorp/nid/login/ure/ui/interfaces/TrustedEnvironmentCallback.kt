package com.navercorp.nid.login.ure.ui.interfaces

import androidx.annotation.Keep
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse

/**
 * Answers a web page's trusted-environment check: response goes to the page's JavaScript
 * function callbackFunc.
 */
@Keep
interface TrustedEnvironmentCallback {
    fun call(callbackFunc: String, response: NidTrustedEnvironmentResponse)
}
