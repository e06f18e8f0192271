/*
 * Callbacks reporting when a toast, identified by a nullable id, appears or disappears.
 */
package com.pririnor.welritec.common.toast

interface ToastEventListener {
    fun onToastShown(uniqueId: String?)
    fun onToastHidden(uniqueId: String?)
}
