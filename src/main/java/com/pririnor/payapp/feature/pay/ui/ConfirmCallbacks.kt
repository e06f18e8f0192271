/*
 * Declares a callback pair for confirming or cancelling a prompt.
 */
package com.pririnor.payapp.feature.pay.ui

interface ConfirmCallbacks {
    fun onConfirm()
    fun onCancel()
}
