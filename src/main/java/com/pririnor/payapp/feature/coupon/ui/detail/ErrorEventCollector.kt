/*
 * Dispatches detail error events. Location results go to the fragment's location handler. Retry
 * and close events close the detail and refresh the coupons. The toast event shows a short custom
 * toast with highlighted error text. Any other event is ignored.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.util.TextSpanUtils
import databinding.PayToastBinding
import kotlinx.coroutines.flow.FlowCollector

class ErrorEventCollector(
    private val fragment: CouponDetailFragment
) : FlowCollector<CouponDetailViewModel.ErrorEvent> {

    override suspend fun emit(value: CouponDetailViewModel.ErrorEvent) {
        when (value) {
            is CouponDetailViewModel.LocationResultEvent ->
                fragment.locationResultHandler.handle(value.location)

            CouponDetailViewModel.RetryEvent,
            CouponDetailViewModel.CloseEvent -> {
                // Retry and close are handled the same way: the detail is closed first, and the
                // coupon list is refreshed after that.
                fragment.closeDetail()
                fragment.couponViewModel.refreshCoupons(true)
            }

            CouponDetailViewModel.ShowToastEvent -> {
                val context: Context = fragment.requireContext()
                val text = fragment.getString(R.string.error_temporarily)
                val highlight = fragment.getString(R.string.error_temporarily_highlight)
                val duration = PayToast.Duration.SHORT
                val span = ForegroundColorSpan(context.getColor(R.color.pay_toast_default_emphasized_color))
                // This toast supplies only the duration and the show call; its view is replaced
                // below by the inflated PayToastBinding root.
                val toast: Toast = PayToast.createToast(context, false)
                toast.duration = duration.toastDurationValue
                val binding = PayToastBinding.inflate(LayoutInflater.from(context))
                val messageView: TextView = binding.message
                // The highlight string is colored with the emphasized toast color where it appears
                // inside the main error text.
                messageView.text = TextSpanUtils.createHighlightedText(text, highlight, span, 1)
                val root: FrameLayout = binding.root
                // The custom view is set before show() so that the toast displays the inflated
                // layout instead of its default one.
                toast.view = root
                toast.show()
            }

            else -> Unit
        }
    }
}
