package com.navercorp.nid.login.api.callback

import androidx.annotation.Keep
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.model.ResponseData

/**
 * Hears a request whose reply the caller reads itself (cookie refresh, one-time number): its
 * start, the raw reply, or the exception that stopped it. All calls come on the main thread.
 */
private const val TAG = "CommonConnectionCallBack"

@Keep
open class CommonConnectionCallBack {
    open fun onRequestStart() {
        NidLog.d(TAG, "onRequestStart()")
    }

    open fun onResult(responseData: ResponseData?) {
        NidLog.d(TAG, "onResult() | stat : ${responseData?.mStat}")
    }

    open fun onExceptionOccured(occuredException: Exception?) {
        NidLog.w(TAG, occuredException)
    }
}
