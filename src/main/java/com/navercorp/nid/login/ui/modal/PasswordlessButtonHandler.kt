/*
 * When asked, and only if the modal supports it, shows the passwordless guide and sends its click
 * to the find-ID screen. The click handler sits in the companion as a JVM-static method, so it can
 * also be called without an instance.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.nclicks.NidNClicks

internal class PasswordlessButtonHandler(
        private val loginModalView: DorvoTecModalView
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val showButton = data as Boolean
        handleVisibility(showButton)
    }

    private fun handleVisibility(showButton: Boolean) {
        // A false flag or an unsupported modal leaves the guide unchanged; this code never hides
        // it.
        if (showButton && loginModalView.isSupported) {
            loginModalView.customToast?.cancel()
            loginModalView.getBinding().findIdGuideMessage.visibility = View.VISIBLE

            loginModalView.getBinding().findIdGuideMessage.setOnClickListener { view ->
                onPasswordlessClick(loginModalView, view)
            }

            // The focus event and traversal order let screen readers reach the guide right after
            // the password field.
            loginModalView.getBinding().findIdGuideMessage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            loginModalView.getBinding().loginForm.setAccessibilityTraversalAfterPassword(
                    loginModalView.getBinding().findIdGuideMessage.id
            )
        }
    }

    internal companion object {
        @JvmStatic
        internal fun onPasswordlessClick(modal: DorvoTecModalView, view: View) {
            NidNClicks.send("modallog.passwordless")
            modal.activityViewModel.onTransaction(NidModalViewType.FIND_ID)
            modal.dismissAllowingStateLoss()
        }
    }
}
