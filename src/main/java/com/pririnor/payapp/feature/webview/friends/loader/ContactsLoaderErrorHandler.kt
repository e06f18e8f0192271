/*
 * Callable error handler that only prints the throwable's stack trace.
 */
package com.pririnor.payapp.feature.webview.friends.loader

object ContactsLoaderErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
