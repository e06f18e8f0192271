package com.pririnor.payapp.feature.webview.friends.test

import vv.AppLogger

internal class AutoTesterUploadDirectlyCompletedAction(private val outer: AutoTester) : () -> Unit {
    override fun invoke() {
        perform()
    }

    /**
     * Logs under FRIENDS_UPLOAD; unlike the mime tester, no follow-up callback runs.
     */
    private fun perform() {
        AppLogger.instance.log("FRIENDS_UPLOAD : upload completed")
    }
}
