/*
 * Calls the stored callback's onCanceled first, because the callback is nulled afterwards. It then
 * clears the queue, cancels the task and resets both shared fields.
 */
package com.pririnor.payapp.feature.webview.friends

object FriendsManagerUploadOnCanceled :
    () -> Unit {
    override fun invoke() {
        FriendsManager.callback?.onCanceled()

        FriendsManager.uploader?.apply {
            queue.clear()
            task?.cancel()
        }
        FriendsManager.uploader = null
        FriendsManager.callback = null
    }
}
