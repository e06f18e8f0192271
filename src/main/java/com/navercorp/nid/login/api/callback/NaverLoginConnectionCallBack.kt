package com.navercorp.nid.login.api.callback

import androidx.annotation.Keep
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult

/**
 * Hears a login or logout request of NaverLoginConnection: its start, its result, or the
 * exception that stopped it. All calls come on the main thread.
 */
private const val TAG = "NaverLoginConnectionCallBack"

@Keep
open class NaverLoginConnectionCallBack {
    open fun onRequestStart(loginType: LoginType?, tryId: String?) {
        NidLog.d(TAG, "onRequestStart() | type : $loginType")
    }

    open fun onResult(loginType: LoginType?, tryId: String?, loginResult: LoginResult?) {
        NidLog.d(TAG, "onResult() | type : $loginType, result : ${loginResult?.mLoginResultInfo}")
    }

    open fun onExceptionOccured(occuredException: Exception?) {
        NidLog.w(TAG, occuredException)
    }
}
