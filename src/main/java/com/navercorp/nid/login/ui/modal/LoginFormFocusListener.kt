/*
 * Keeps the login modal in step with its form: it enables the button when credentials are
 * complete, shows or hides the session controller as focus changes, and raises the soft keyboard
 * when a field asks for focus.
 */
package com.navercorp.nid.login.ui.modal

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.ui.widget.DorvoTecFormView

/**
 * 로그인 폼의 입력 필드 포커스 이벤트를 처리하는 클래스.
 */
internal class LoginFormFocusListener(private val modalView: DorvoTecModalView) : DorvoTecFormView.FormCallback {
    override fun onCredentialsComplete() {
        modalView.getBinding().roundedButton.setEnabled(true)
    }

    override fun onCredentialsIncomplete() {
        modalView.getBinding().roundedButton.setEnabled(false)
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus && modalView.getAuthViewModel().isPasskeyAvailable()) {
            // isTransitionPending stops repeated focus gains from calling show() again; it is set
            // here but not cleared anywhere in this class.
            if (!modalView.isTransitionPending) {
                modalView.isTransitionPending = true
                modalView.getSessionController().show()
            }
        } else {
            // Losing focus, or passkey being unavailable, hides the controller.
            modalView.getSessionController().hide()
        }
    }

    override fun onFieldFocusRequested(targetView: View) {
        NidLog.d("DorvoTecModalView", "called onFocusable()")
        val imm = modalView.getBinding().root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
        modalView.getInputController().onKeyboardShown()
    }
}
