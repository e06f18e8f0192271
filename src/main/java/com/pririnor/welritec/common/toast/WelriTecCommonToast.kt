package com.pririnor.welritec.common.toast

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

}
