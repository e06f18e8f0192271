package com.pririnor.welritec.common.toast.data

/**
 * A toast's content as the pay pages hand it to the toast client.
 */
sealed class ToastData {
    data class Text(val text: CharSequence) : ToastData()
}
