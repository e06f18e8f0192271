/*
 * Inflates the error view stub, checks that the error and logo children exist, stores the
 * resulting binding on the handler and then lets the handler set up the logo. A second call fails,
 * because inflate removes the stub from the hierarchy.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import androidx.constraintlayout.widget.ConstraintLayout
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView
import com.pririnor.payapp.feature.pay.ui.customview.LogoView
import layoutbinding.ErrorViewBinding
import androidx.viewbinding.ViewBindings

class ErrorBindingInitializer(private val handler: OverseasQrBarcodeUiHandler) : () -> Unit {
    override fun invoke() {
        val rootView = handler.binding.errorViewStub.inflate()
        val errorView: CommonErrorView? = ViewBindings.findChildViewById(rootView, R.id.errorView)
        // Throwing with the missing ID's resource name means a layout without this child fails
        // here, not later as a null dereference.
        if (errorView == null) {
            val missingId = rootView.resources.getResourceName(R.id.errorView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val logoView: LogoView? = ViewBindings.findChildViewById(rootView, R.id.logoView)
        if (logoView == null) {
            val missingId = rootView.resources.getResourceName(R.id.logoView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // 2 selects the error layout variant of the shared binding class
        handler.errorBinding = ErrorViewBinding(rootView as ConstraintLayout, errorView, logoView, 2)
        // Runs only after errorBinding is assigned, because the logo is read back from that
        // binding.
        handler.setupLogoView(handler.errorBinding!!.logoView as LogoView)
    }
}
