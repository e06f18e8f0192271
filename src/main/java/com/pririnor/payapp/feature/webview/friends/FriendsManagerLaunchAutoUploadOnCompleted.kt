/*
 * Ends an auto upload without notifying any callback: it clears the queue, cancels the task and
 * nulls the shared fields.
 */
package com.pririnor.payapp.feature.webview.friends

object FriendsManagerLaunchAutoUploadOnCompleted :
    () -> Unit {
    override fun invoke() {
        FriendsManager.uploader?.apply {
            queue.clear()
            task?.cancel()
        }
        FriendsManager.uploader = null
        FriendsManager.callback = null
    }
}
