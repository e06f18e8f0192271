/*
 * Stateless singleton callable that logs that a contact upload was canceled whenever invoked.
 */
package com.pririnor.payapp.feature.webview.friends.test

import logging.Logger

internal object AutoMimeTesterUploadCanceledAction : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        Logger.instance.log("CONTACT_UPLOAD : upload canceled")
    }
}
