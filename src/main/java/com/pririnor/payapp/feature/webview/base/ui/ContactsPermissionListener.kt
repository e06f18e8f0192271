package com.pririnor.payapp.feature.webview.base.ui

import webview.friends.UploadListener

// Forwards the contacts upload callbacks to the web view's handlers
internal class ContactsPermissionListener(
    private val onSuccess: () -> Unit,
    private val onCancel: () -> Unit
) : UploadListener {
    /**
     * Upload completion goes to onSuccess; the caller's onFailure is only for denied permissions.
     */
    override fun onSuccess() {
        onSuccess.invoke()
    }

    override fun onFailure() {
        onCancel()
    }
}
