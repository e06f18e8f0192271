/*
 * Shows a message in the simple-login toast unless it is null, empty or only whitespace.
 */
package com.navercorp.nid.login.ui.modal

internal class NonBlankToastHandler(private val simpleView: NidSimpleLoginModalView) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message != null && message.isNotBlank()) {
            simpleView.getToast().show(message)
        }
    }
}
