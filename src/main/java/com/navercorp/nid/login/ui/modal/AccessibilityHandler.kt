/*
 * Reacts to a login outcome by moving focus in the modal's login form. When accessibility is on,
 * it focuses the ID field and also reads out the current error message. Otherwise it picks the
 * field to focus from whether an ID has been typed.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.utils.NidSystemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AccessibilityHandler(
        private val loginModalView: DorvoTecModalView
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast throws for anything but a Boolean, and a false value does nothing at all.
        val success = data as Boolean
        if (success) {
            if (NidSystemInfo.isAccessibilityEnabled()) {
                loginModalView.getBinding().loginForm.requestFocusId()
                // Only a non-null message is announced, after a one-second delay on the main
                // thread; any throwable from the binding or the announcement is logged instead of
                // thrown.
                loginModalView.loginViewModel.getErrorMessage().value?.let { message ->
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(1000L)
                        try {
                            loginModalView.getBinding().root.announceForAccessibility(message)
                        } catch (throwable: Throwable) {
                            NidNelo.error(
                                    "DorvoTecModalView::DorvoTecModalViewBinding is null",
                                    throwable
                            )
                        }
                    }
                }
            } else {
                NidLog.i(TAG, "로그인 실패 시 ID 영역으로 포커싱, ID값이 있으면 패스워드 영역으로 포커싱")
                // A blank or whitespace-only ID focuses the ID field; otherwise the password field
                // gets focus.
                if (loginModalView.getBinding().loginForm.getUserId().isBlank()) {
                    loginModalView.getBinding().loginForm.requestFocusId()
                } else {
                    loginModalView.getBinding().loginForm.requestFocusPassword()
                }
            }
        }
    }

    private companion object {
        private const val TAG = "DorvoTecModalView"
    }
}
