/*
 * Stateless singleton callable that logs that a friends upload was canceled whenever invoked.
 */
package com.pririnor.payapp.feature.webview.friends.test

import logging.Logger

internal object AutoTesterUploadDirectlyCanceledAction : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        Logger.instance.log("FRIENDS_UPLOAD : upload canceled")
    }
}
