package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.browser.NidWebBrowserActivity

internal class OpenUrlHandler(
        private val loginModalView: DorvoTecModalView
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // A null URL only hides progress; otherwise the browser opens with the typed id and the
        // current login type.
        val url = data as String?
        loginModalView.binding.progress.hide()

        url?.let {
            val intent = NidWebBrowserActivity.newIntent(
                    loginModalView.requireContext(),
                    it,
                    true,
                    true,
                    loginModalView.binding.loginInputView.getIdText(),
                    loginModalView.loginViewModel.getLoginType()
            )
            loginModalView.launchWebBrowser(intent)
        }
    }
}
