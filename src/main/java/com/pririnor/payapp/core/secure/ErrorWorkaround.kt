package com.pririnor.payapp.core.secure

import android.content.Context

/**
 * A true result tells the caller that retrying the failed setup is worthwhile.
 */
interface ErrorWorkaround {

    /**
     * @return true if problem has been resolved, false otherwise
     */
    fun recover(context: Context, prefName: String, throwable: Throwable): Boolean
}
