/*
 * Shows a rolling-text balance in one of three states: a loading message, a domestic point
 * balance, or an overseas currency amount. Each show method sets the visibility of the loading
 * text, both balance views and the arrow, and also sets the frame alpha, so the last call decides
 * what is visible. pointBalance remembers the last point figure, so showPointBalance can force a
 * rolling animation whenever the balance grows. The loading methods reset it to 0 and
 * showOverseasBalance overwrites it. showRightEndArrow is read only when a show method runs, so
 * set it before calling one.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.pririnor.payapp.common.extension.formatLong
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import app.pay.binding.RollingTextBinding

class NPayBalanceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = RollingTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last point value passed to showPointBalance or showOverseasBalance, or 0 after a loading
     * call; it is used only to detect an increase.
     */
    private var pointBalance: Long = 0L

    var showRightEndArrow = true

    init {
        binding.nPayPointBalance.setInitialExposureSize(2)
        // The currency unit is shown as is, without rolling.
        binding.nPayPointBalance.setIgnoreRollingCharacterSet("원")
    }

    /**
     * Frame alpha 0 hides the frame's content while it keeps its place in the layout, and the
     * balance text is cleared without animation. Resetting pointBalance to 0 means any positive
     * balance shown next will roll.
     */
    fun showLoadingWithMessage() {
        with(binding) {
            nPayPointLoadingText.isVisible = true
            binding.nPayPointLoadingText.setText(R.string.npay_point_loading_message)
            nPayPointBalance.isVisible = false
            nPayOverseasPointBalance.isVisible = false
            frame.alpha = 0f
            nPayPointBalance.setRollingText("", false)
            rightArrow.isVisible = false
            pointBalance = 0
        }
    }

    /**
     * Same steps as showLoadingWithMessage; only the message text differs.
     */
    fun showLoadingWithAltMessage() {
        with(binding) {
            nPayPointLoadingText.isVisible = true
            nPayPointLoadingText.setText(R.string.npay_point_loading_alt_message)
            nPayPointBalance.isVisible = false
            nPayOverseasPointBalance.isVisible = false
            frame.alpha = 0f
            nPayPointBalance.setRollingText("", false)
            rightArrow.isVisible = false
            pointBalance = 0
        }
    }

    fun showPointBalance(nPayPoint: Long, withAnimation: Boolean = false) {
        with(binding) {
            nPayPointLoadingText.isVisible = false
            nPayPointBalance.isVisible = true
            nPayOverseasPointBalance.isVisible = false
            frame.alpha = 1f
            rightArrow.isVisible = showRightEndArrow
            // Example: 1,000 then 1,500 rolls even with withAnimation false; 1,500 then 1,200
            // rolls only if withAnimation is true; an equal value rolls only when asked.
            val isMoreAdded = pointBalance < nPayPoint
            val showAnimation = withAnimation || isMoreAdded
            pointBalance = nPayPoint
            // The grouped number from formatLong is inserted into the balance format string.
            nPayPointBalance.setRollingText(context.getString(R.string.npay_point_balance_format, nPayPoint.formatLong()), showAnimation)
        }
    }

    fun showOverseasBalance(
        overseasCurrency: WelriTecPaymentsFormattedCurrency,
        nPayPoint: Long,
        withAnimation: Boolean = false
    ) {
        with(binding) {
            nPayPointLoadingText.isVisible = false
            nPayPointBalance.isVisible = false
            nPayOverseasPointBalance.isVisible = true
            frame.alpha = 1f
            rightArrow.isVisible = showRightEndArrow
            // Stores the point value even though it is not displayed here, so a later
            // showPointBalance compares against it.
            pointBalance = nPayPoint
            nPayOverseasPointBalance.setRollingText(overseasCurrency.formattedAmountText, withAnimation)
        }
    }

    /**
     * Unlike showOverseasBalance, this leaves pointBalance as it was.
     */
    fun showOverseasCurrencyBalance(overseasCurrency: WelriTecPaymentsFormattedCurrency, withAnimation: Boolean = false) {
        with(binding) {
            nPayPointLoadingText.isVisible = false
            nPayPointBalance.isVisible = false
            nPayOverseasPointBalance.isVisible = true
            frame.alpha = 1f
            rightArrow.isVisible = showRightEndArrow
            nPayOverseasPointBalance.setRollingText(overseasCurrency.formattedAmountText, withAnimation)
        }
    }

    /**
     * Toggles only the loading text; the balance views, arrow and frame alpha keep their current
     * state.
     */
    fun setVisibleLoadingText(isVisibleLoadingText: Boolean) {
        binding.nPayPointLoadingText.isVisible = isVisibleLoadingText
    }
}
