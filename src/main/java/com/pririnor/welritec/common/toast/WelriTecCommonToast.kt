package com.pririnor.welritec.common.toast

import android.content.Context
import android.widget.Toast

object WelriTecCommonToast {

    private var toast: Toast? = null

    /**
     * toastDurationValue is the platform Toast constant for this duration.
     */
    enum class Duration(val toastDurationValue: Int) {
        LONG(Toast.LENGTH_LONG),
        SHORT(Toast.LENGTH_SHORT),
    }

    /** Replaces the toast still showing, so WelriTec screens show one message at a time. */
    fun makeText(context: Context, text: CharSequence, duration: Duration): Toast {
        toast?.cancel()
        return Toast.makeText(context, text, duration.toastDurationValue).also { toast = it }
    }
}
