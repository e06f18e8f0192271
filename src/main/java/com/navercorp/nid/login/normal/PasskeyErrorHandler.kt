/*
 * Maps passkey error codes to UI feedback. Every call first clears the authenticating flag, so
 * null or unknown codes end the authenticating state and do nothing else.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.R

/**
 * 패스키 에러 코드 처리
 */
internal class PasskeyErrorHandler(
    private val activity: DorvoTecActivity,
) : (Int?) -> Unit {

    override fun invoke(errCode: Int?) {
        activity.passkeyViewModel.isAuthenticating = false
        when (errCode) {
            // Codes 1002 and 1003 show their own message as the second (password) error with the
            // ID error null, report failure and hide the focus bubble.
            1002 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_1002)
                )
                activity.passkeyViewModel.reportResult(false)
                activity.focusBubble.hide()
            }

            1003 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_1003)
                )
                activity.passkeyViewModel.reportResult(false)
                activity.focusBubble.hide()
            }

            // 1005 reports failure without showing any message.
            1005 -> {
                activity.passkeyViewModel.reportResult(false)
            }

            // 1004 shows its message and reports failure but leaves the focus bubble as it is.
            1004 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_1004)
                )
                activity.passkeyViewModel.reportResult(false)
            }
        }
    }
}
