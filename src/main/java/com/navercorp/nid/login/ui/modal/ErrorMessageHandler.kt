/*
 * Stops the button's loading indicator for any error value. Only for a non-blank message does it
 * hide the find-ID guide and show the text in the custom toast.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View

internal class ErrorMessageHandler(
        private val loginModalView: DorvoTecModalView
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val errorMessage = data as String?
        loginModalView.getBinding().roundedButton.hideLoading()

        errorMessage?.let {
            if (it.isNotBlank()) {
                loginModalView.getBinding().findIdGuideMessage.visibility = View.GONE
                loginModalView.customToast?.show(it)
            }
        }
    }
}
