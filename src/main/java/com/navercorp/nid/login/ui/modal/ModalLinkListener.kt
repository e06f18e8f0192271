/*
 * Answers the find/sign-up popup callbacks. On dismiss it restores the modal header, form and
 * buttons. Each other callback opens a web browser page whose URL comes from a string resource
 * format filled with first and second.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import ui.popup.FindAndSignUpPopup

internal class ModalLinkListener(
    private val first: String,
    private val second: String,
    private val modalView: DorvoTecModalView
) : FindAndSignUpPopup.FindAndSignUpCallback {
    override fun onDismiss() {
        NidLog.d("DorvoTecModalView", "called onDismiss()")
        // runCatching catches and drops any exception thrown while the views are restored, so
        // onDismiss returns normally.
        runCatching {
            modalView.getBinding().apply {
                // 옵션 버튼 회전 포인터 리셋
                modalHeader.setOptionIconRotation(0f)
                // 상태 초기화
                loginForm.enableAccessibility()
                modalHeader.showForAccessibility()
                modalHandle.showForAccessibility()
                roundedButton.resetState()
                socialLoginContainer.showButtonsForAccessibility()
            }
        }
    }

    /**
     * String.format receives the arguments in the order first, second; the format resource decides
     * where each one appears in the URL.
     */
    override fun onFindId() {
        modalView.launchWebBrowser(
            NidWebBrowserActivity.getIntent(
                context = modalView.requireContext(),
                url = String.format(NidAppContext.getString(R.string.url_format_find_id), first, second),
                isLoginAuth = false,
            ),
        )
    }

    override fun onCredentialsComplete() {
        modalView.launchWebBrowser(
            NidWebBrowserActivity.getIntent(
                context = modalView.requireContext(),
                url = String.format(NidAppContext.getString(R.string.url_format_credentials_complete), first, second),
                isLoginAuth = false,
            ),
        )
    }

    override fun onCredentialsIncomplete() {
        // The URL format depends on isRealName(): true uses the real-name format and false uses
        // the other one. The browser is then opened the same way in both cases.
        val url = if (modalView.getActivityViewModel().isRealName()) {
            String.format(NidAppContext.getString(R.string.url_format_real_name), first, second)
        } else {
            String.format(NidAppContext.getString(R.string.url_format_not_real_name), first, second)
        }
        modalView.launchWebBrowser(
            NidWebBrowserActivity.getIntent(
                context = modalView.requireContext(),
                url = url,
                isLoginAuth = false,
            ),
        )
    }
}
