/*
 * Callable that logs a completed contact upload, then runs the optional next step; a null next
 * step is simply skipped.
 */
package com.pririnor.payapp.feature.webview.friends.test

import logging.Logger

internal class AutoMimeTesterUploadCompletedAction(private val onNext: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        Logger.instance.log("CONTACT_UPLOAD : upload completed")

        onNext?.invoke()
    }
}
