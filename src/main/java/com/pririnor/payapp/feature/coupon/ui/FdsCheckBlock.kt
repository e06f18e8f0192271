/*
 * Runs the keypad check for one gift. It waits until the fragment is at least started, shows the
 * keypad, and suspends until the keypad reports back. On a pass it hands the gift sequence and
 * session key to the view model; on a failure it shows an error.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.withStarted
import com.pririnor.payapp.core.extension.resumeContinuation
import com.pririnor.welritec.auth.keypad.authenticator.JalsaNoOption
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FdsCheckBlock(
    private val controller: GiftCardActionController,
    private val fdsSessionKey: String,
    private val giftSeq: Long,
) {
    suspend fun run() {
        // Wait until the fragment is at least STARTED before showing the keypad
        controller.fragment.lifecycle.withStarted { }
        // The success callback resumes with null and the failure callback resumes with the
        // failure, so a null result means the check passed. Cancelling the coroutine ends the wait
        // with neither outcome.
        val failure = suspendCancellableCoroutine<JalsaNoFailure?> { cont ->
            controller.keypad.show(
                fm = controller.fragment.childFragmentManager,
                owner = controller.fragment,
                option = JalsaNoOption(
                    fdsSessionKey = fdsSessionKey,
                    shouldBackButtonCancel = true,
                    cookies = controller.cookieProvider.getCookies(),
                    cookiesForWebView = controller.cookieProvider.getCookiesForWebView(),
                ),
                callback = { resumeContinuation(null, cont) },
                failureCallback = { resumeContinuation(it, cont) },
            )
        }
        if (failure != null) {
            // A user cancel closes quietly; every other failure shows the generic error.
            if (failure != JalsaNoFailure.UserCancled) {
                controller.showError()
            }
        } else {
            controller.giftCardViewModel.onFdsPassed(giftSeq = giftSeq, fdsSessionKey = fdsSessionKey)
        }
    }
}
