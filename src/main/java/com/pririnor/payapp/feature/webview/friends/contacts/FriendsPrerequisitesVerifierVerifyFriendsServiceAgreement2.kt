/*
 * Handles a failed verification. It prints the stack trace, then logs either the API code and
 * message of a FriendsApiFailedException or the message of any other throwable. Finally it calls
 * the optional onFailed callback.
 */
package com.pririnor.payapp.feature.webview.friends.contacts

import com.pririnor.payapp.feature.webview.friends.data.FriendsApiFailedException
import logging.Logger

class FriendsPrerequisitesVerifierVerifyFriendsServiceAgreement2(
    private val onFailed: (() -> Unit)?,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        when (throwable) {
            is FriendsApiFailedException -> {
                Logger.instance.log("FRIEND_STATUS status api resultCd = ${throwable.code} msg = ${throwable.msg}")
            }

            else -> {
                Logger.instance.log("FRIEND_STATUS status api exception = ${throwable.message}")
            }
        }

        // This runs for every throwable type after logging, and it does nothing when onFailed is
        // null.
        onFailed?.invoke()
    }
}
