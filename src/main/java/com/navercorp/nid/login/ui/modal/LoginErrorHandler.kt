/*
 * Handles a login error code from the authentication modal. It always clears the authenticating
 * flag. Depending on the code, it then shows a toast, reports failure and hides the session
 * controller.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.R

/**
 * 로그인 에러 처리를 담당하는 클래스.
 */
internal class LoginErrorHandler(private val modalView: DorvoTecModalView) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // This is cleared before the when, so any code ends authentication, including null or a
        // code not listed below.
        modalView.getAuthViewModel().isAuthenticating = false
        when (code) {
            1002 -> {
                modalView.getCustomToast()?.show(modalView.getBinding().root.context.getString(R.string.login_modal_error_1002))
                modalView.getAuthViewModel().reportResult(false)
                modalView.getSessionController().hide()
            }
            
            1003 -> {
                modalView.getCustomToast()?.show(modalView.getBinding().root.context.getString(R.string.login_modal_error_1003))
                modalView.getAuthViewModel().reportResult(false)
                modalView.getSessionController().hide()
            }
            
            // 1004 shows its toast and reports failure but leaves the session controller as it is,
            // while 1005 only reports failure.
            1004 -> {
                modalView.getCustomToast()?.show(modalView.getBinding().root.context.getString(R.string.login_modal_error_1004))
                modalView.getAuthViewModel().reportResult(false)
            }
            
            1005 -> {
                modalView.getAuthViewModel().reportResult(false)
            }
        }
    }
}
