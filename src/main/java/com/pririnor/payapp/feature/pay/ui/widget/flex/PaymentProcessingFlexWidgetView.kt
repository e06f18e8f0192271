/*
 * A FrameLayout that shows a payment-processing state: it inflates PayLottieBinding into itself
 * and, at construction, sets a processing message with one highlighted substring in a distinct
 * colour. setCardImage then chooses the card picture for the pay method and can be called again
 * whenever the method changes.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.pay.binding.PayLottieBinding
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.ui.R
import app.util.SpannableUtil

class PaymentProcessingFlexWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Passing this with attachToParent true adds the inflated views as children of this layout, so
     * no separate addView is needed.
     */
    val binding = PayLottieBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // applySpan receives the full message, the highlight text and a colour span.
        binding.componentProcessLottieText.text = SpannableUtil.applySpan(
            resources.getString(R.string.flex_widget_payment_processing),
            resources.getString(R.string.flex_widget_payment_processing_highlight),
            ForegroundColorSpan(context.getColor(R.color.flex_widget_payment_processing_highlight))
        )
    }


    fun setCardImage(payMethodService: PayMethodService) {
        // Any pay method other than NAVER_PAY or MST leaves whatever image is already set.
        when (payMethodService) {
            PayMethodService.NAVER_PAY -> binding.componentProcessLottieImage.setImageResource(R.drawable.flex_widget_card_pay)
            PayMethodService.MST -> binding.componentProcessLottieImage.setImageResource(R.drawable.flex_widget_card_mst)
            else -> {}
        }
    }

}
