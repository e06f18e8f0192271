/*
 * Inflates the agreement view stub, finds each required child view by ID and stores them as a
 * SelbeLorAgreementBinding on the shared handler. It then ties the agree button's loading
 * animation to the current fragment's lifecycle and passes the logo view to the handler. Last, it
 * sets click listeners on the agree button, the root and the privacy provision frame. The
 * handler's main binding must already exist, because the stub is read from it.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import agreementbinding.SelbeLorAgreementBinding
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindingutil.ViewFinder
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton
import com.pririnor.payapp.feature.pay.ui.customview.LogoView

internal class InflateAgreementBinding(
    private val handler: OverseasQrBarcodeUiHandler
) : () -> Unit {

    override fun invoke() {
        // Every lookup below searches inside this inflated root rather than the whole screen.
        val stubView = handler.binding.agreementViewStub.inflate()

        // viewId is reused for each lookup so that the thrown message names the missing resource.
        // A missing view stops the method before any binding is stored on the handler.
        var viewId = R.id.frameAgreementQr
        val frameAgreementQr = (ViewFinder.findChildViewById(viewId, stubView) as LinearLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + stubView.resources.getResourceName(viewId))

        viewId = R.id.frameAgreementQrPrivacyProvision
        val frameAgreementQrPrivacyProvision =
            (ViewFinder.findChildViewById(viewId, stubView) as LinearLayout?)
                ?: throw NullPointerException("Missing required view with ID: " + stubView.resources.getResourceName(viewId))

        viewId = R.id.frameTitle
        val frameTitle = (ViewFinder.findChildViewById(viewId, stubView) as LinearLayout?)
            ?: throw NullPointerException("Missing required view with ID: " + stubView.resources.getResourceName(viewId))

        viewId = R.id.logoView
        val logoView = (ViewFinder.findChildViewById(viewId, stubView) as LogoView?)
            ?: throw NullPointerException("Missing required view with ID: " + stubView.resources.getResourceName(viewId))

        viewId = R.id.selbeLorAgreeButton
        val selbeLorAgreeButton =
            (ViewFinder.findChildViewById(viewId, stubView) as CommonBottomGreenButton?)
                ?: throw NullPointerException("Missing required view with ID: " + stubView.resources.getResourceName(viewId))

        viewId = R.id.selbeLorAgreementLogo
        val selbeLorAgreementLogo = (ViewFinder.findChildViewById(viewId, stubView) as ImageView?)
            ?: throw NullPointerException("Missing required view with ID: " + stubView.resources.getResourceName(viewId))

        // The title only has to be present; the binding does not keep it.
        viewId = R.id.selbeLorTitleText
        (ViewFinder.findChildViewById(viewId, stubView) as TextView?)
            ?: throw NullPointerException("Missing required view with ID: " + stubView.resources.getResourceName(viewId))

        // The root is cast to ConstraintLayout, so a stub layout with any other root type throws
        // ClassCastException here.
        handler.selbeLorAgreementBinding = SelbeLorAgreementBinding(
            stubView as ConstraintLayout,
            frameAgreementQr,
            frameAgreementQrPrivacyProvision,
            frameTitle,
            logoView,
            selbeLorAgreeButton,
            selbeLorAgreementLogo
        )

        (handler.selbeLorAgreementBinding!!.selbeLorAgreeButton as CommonBottomGreenButton)
            .loadingAnimation
            .bindLifecycle(handler.currentFragment.lifecycle)

        // The binding is read back through !! right after it was assigned above, so it cannot be
        // null at this point.
        handler.bindLogoView((handler.selbeLorAgreementBinding!!.logoView as LogoView))
        (handler.selbeLorAgreementBinding!!.selbeLorAgreeButton as CommonBottomGreenButton)
            .setOnClickListener(AgreeButtonClickListener(handler))
        // The root and the privacy provision frame each get their own listener class, and both
        // receive the handler and 0.
        handler.selbeLorAgreementBinding!!.root
            .setOnClickListener(AgreementClickListener(handler, 0))
        (handler.selbeLorAgreementBinding!!.frameAgreementQrPrivacyProvision as LinearLayout)
            .setOnClickListener(AgreementFrameClickListener(handler, 0))
    }
}
