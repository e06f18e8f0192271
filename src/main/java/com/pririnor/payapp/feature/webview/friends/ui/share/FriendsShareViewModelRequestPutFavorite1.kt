/*
 * Error handler for adding a favorite; prints the stack trace and logs the exception message only.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import logging.Logger

internal object FriendsShareViewModelRequestPutFavorite1 : Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        it.printStackTrace()
        Logger.getInstance().log("putFavorite api exception = " + it.message)
    }
}
