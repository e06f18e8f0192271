/*
 * Inflates the processing-or-finish stub, looks up its five required children and stores them on
 * the handler as one binding. It then ties the lifecycle-aware children to the current fragment's
 * lifecycle. Each lookup throws with the missing ID's resource name instead of building a partial
 * binding. The lifecycle steps come after the binding is stored, because the views are read back
 * from it.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.customview.CommonSelbeLorFinishedView
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayProcessingView
import com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView
import databinding.OverseasPayProcessingOrFinishBinding
import androidx.viewbinding.ViewBindings

class ProcessingOrFinishBinder(private val handler: OverseasQrBarcodeUiHandler) :
    () -> Unit {
    override fun invoke() {
        val rootView = handler.binding.processingOrFinishViewStub.inflate()

        // Children are checked in the order of the binding constructor's arguments, and the first
        // one that is absent stops the binder before any binding is stored.
        val finishView: CommonSelbeLorFinishedView? = ViewBindings.findChildViewById(rootView, R.id.finishView)
        if (finishView == null) {
            val missingId = rootView.resources.getResourceName(R.id.finishView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val frameNudgeAd: FrameLayout? = ViewBindings.findChildViewById(rootView, R.id.frameNudgeAd)
        if (frameNudgeAd == null) {
            val missingId = rootView.resources.getResourceName(R.id.frameNudgeAd)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val frameNudgeLoading: FrameLayout? = ViewBindings.findChildViewById(rootView, R.id.frameNudgeLoading)
        if (frameNudgeLoading == null) {
            val missingId = rootView.resources.getResourceName(R.id.frameNudgeLoading)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val pointDrawView: NPayPointDrawView? = ViewBindings.findChildViewById(rootView, R.id.pointDrawView)
        if (pointDrawView == null) {
            val missingId = rootView.resources.getResourceName(R.id.pointDrawView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val processingView: CommonPayProcessingView? = ViewBindings.findChildViewById(rootView, R.id.processingView)
        if (processingView == null) {
            val missingId = rootView.resources.getResourceName(R.id.processingView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The cast assumes the stub's layout root is a FrameLayout, so any other root type throws
        // ClassCastException here.
        handler.processingOrFinishBinding = OverseasPayProcessingOrFinishBinding(
            rootView as FrameLayout, finishView, frameNudgeAd, frameNudgeLoading,
            pointDrawView, processingView
        )
        val finishedView = handler.processingOrFinishBinding!!.finishView as CommonSelbeLorFinishedView
        // The lifecycle comes from whichever fragment the handler holds as current when this runs.
        val lifecycle: Lifecycle = handler.currentFragment.lifecycle
        // The completion animation and the banner inside the finished view get the same fragment
        // lifecycle as the point draw view below.
        finishedView.binding.run {
            completeAnimationView.bindLifecycle(lifecycle)
            bannerView.bindLifecycle(lifecycle)
        }

        (handler.processingOrFinishBinding!!.pointDrawView as NPayPointDrawView)
            .setLifecycle(handler.currentFragment.lifecycle)
    }
}
