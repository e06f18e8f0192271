/*
 * Describes which toasts to dismiss: all of them, one by string id, or one by numeric key.
 */
package com.pririnor.welritec.common.toast.data

sealed class ToastDismiss {
    object DismissAll : ToastDismiss()
    data class DismissById(val id: String) : ToastDismiss()
    data class DismissByKey(val key: Long) : ToastDismiss()
}
