/*
 * Forwards each message to the modal's custom toast, skipping it when that toast is null.
 */
package com.navercorp.nid.login.ui.modal

internal class ModalToastListener(private val modalView: DorvoTecModalView) : DorvoTecModalView.MessageListener {
    override fun onMessage(message: String) {
        modalView.getCustomToast()?.show(message)
    }
}
