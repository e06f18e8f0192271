/*
 * Delete-friend error handler that turns loading off first, then prints the stack trace and logs
 * the exception message.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import logging.Logger

internal class FriendsShareViewModelRequestDeleteFriend1(
    private val model: FriendsShareViewModel
) : Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        model.setLoading(false)
        it.printStackTrace()
        Logger.getInstance().log("deleteFriend api exception = " + it.message)
    }
}
