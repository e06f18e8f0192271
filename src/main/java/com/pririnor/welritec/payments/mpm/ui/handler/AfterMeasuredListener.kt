package com.pririnor.welritec.payments.mpm.ui.handler

import android.view.View
import android.view.ViewTreeObserver
import app.payment.ui.PaymentDetailBinding

// Starts the amount rolling animation once the view has a measured size.
internal class AfterMeasuredListener(
    private val view: View,
    private val binding: PaymentDetailBinding
): ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The listener is removed on the first pass with a nonzero size, so rolling starts only once.
     * Zero-size passes keep waiting.
     */
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            binding.amountText.startRolling()
        }
    }
}
