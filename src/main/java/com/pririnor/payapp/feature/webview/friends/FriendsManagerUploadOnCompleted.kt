/*
 * Calls the stored callback's onCompleted first, before it is nulled. It then clears the queue,
 * cancels the task and resets both shared fields.
 */
package com.pririnor.payapp.feature.webview.friends

object FriendsManagerUploadOnCompleted :
    () -> Unit {
    override fun invoke() {
        FriendsManager.callback?.onCompleted()

        FriendsManager.uploader?.apply {
            queue.clear()
            task?.cancel()
        }
        FriendsManager.uploader = null
        FriendsManager.callback = null
    }
}
