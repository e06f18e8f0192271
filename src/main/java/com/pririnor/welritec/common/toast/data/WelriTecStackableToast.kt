/*
 * Value pairing a built toast View with its key, duration and optional id.
 */
package com.pririnor.welritec.common.toast.data

import android.view.View

data class WelriTecStackableToast(
    val key: Long = 0,
    val toastView: View,
    val duration: Long = 0,
    val uniqueId: String? = null
)
