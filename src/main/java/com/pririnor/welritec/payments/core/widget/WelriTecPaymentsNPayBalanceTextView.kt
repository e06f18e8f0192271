/*
 * Shows a point balance row that switches between a loading text and a formatted balance, and
 * tracks which one is showing in loading. setPointBalance is the normal way out of loading, and
 * isLoading reports the current state.
 */
package com.pririnor.welritec.payments.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.welritec.res.ResourceIds
import com.pririnor.welritec.core.extension.formatLong
import ui.binding3.ValueRowBinding
import com.pririnor.payapp.R

class WelriTecPaymentsNPayBalanceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding: ValueRowBinding = ValueRowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts true, so isLoading reports true until hideLoading or setPointBalance runs, even
     * before showLoading is ever called.
     */
    private var loading = true

    /**
     * Read only in hideLoading, so a change shows up the next time loading ends.
     */
    var showRightEndArrow: Boolean = true

    fun showLoading() {
        with(binding) {
            nPayPointLoadingText.visibility = View.VISIBLE
            // Alpha 0 hides the balance but keeps its space in the layout, unlike the arrow, which
            // is removed.
            nPayPointBalance.alpha = 0f
            nPayPointBalance.text = ""
            rightArrow.visibility = View.GONE
        }
        loading = true
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun showLoadingMessage() {
        binding.nPayPointLoadingText.setText(R.string.nPayPointLoadingMessage)
        showLoading()
    }

    fun hideLoading() {
        with(binding) {
            nPayPointLoadingText.visibility = View.GONE
            nPayPointBalance.visibility = View.VISIBLE
            nPayPointBalance.alpha = 1f
            rightArrow.visibility = if (showRightEndArrow) View.VISIBLE else View.GONE
        }
        loading = false
    }

    fun setPointBalance(nPayPoint: Long) {
        hideLoading()
        binding.nPayPointBalance.text = context.getString(R.string.nPayPointBalanceFormat, nPayPoint.formatLong())
    }
}
