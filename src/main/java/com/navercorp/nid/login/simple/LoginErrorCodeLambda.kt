/*
 * Maps login error codes to reactions on the add-ID screen, showing a localized message, resetting
 * the presenter state, or both.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.R2
import com.navercorp.nid.login.R

/**
 * Shows the matching error message for known login error codes and
 * resets the presenter state where needed.
 */
class LoginErrorCodeLambda(
    private val activity: NidSimpleIdAddActivity,
) : (Int?) -> Unit {
    override fun invoke(errorCode: Int?) {
        // A null code, like any code outside 1002 to 1005, leaves the screen unchanged.
        if (errorCode == null) return
        when (errorCode) {
            1002 -> {
                // The first argument is null and only the second carries text, resolved through
                // the root view's context.
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context
                        .getString(R.string.error_message_1002),
                )
                activity.presenterOf().updateState(false)
            }

            1003 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context
                        .getString(R.string.error_message_1003),
                )
                activity.presenterOf().updateState(false)
            }

            // Unlike 1002 and 1003, this case leaves the presenter state as it is.
            1004 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context
                        .getString(R.string.error_message_1004),
                )
            }

            // 1005 resets the state without showing any message.
            1005 -> {
                activity.presenterOf().updateState(false)
            }

            else -> {}
        }
    }
}
