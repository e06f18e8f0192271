/*
 * Inflates the toast stub in the binding and casts the result to NidCustomToast.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.toast.NidCustomToast

internal class ToastInflater(private val simpleView: NidSimpleLoginModalView) : () -> NidCustomToast {
    override fun invoke() = simpleView.getBinding().toastStub.inflate() as NidCustomToast
}
