/*
 * Callable over the auto tester that, when invoked, logs that the friends upload finished.
 */
package com.pririnor.payapp.feature.webview.friends.test

import logging.Logger

internal class AutoTesterUploadDirectlyCompletedAction(private val outer: AutoTester) : () -> Unit {
    override fun invoke() {
        perform()
    }

    private fun perform() {
        Logger.instance.log("FRIENDS_UPLOAD : upload completed")
    }
}
