/*
 * Shows an error message above a bottom button and passes button taps to the caller.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.pay.binding.BottomButtonBinding4

class NPayPointDrawErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = BottomButtonBinding4.inflate(LayoutInflater.from(context), this, true)

    fun showError(
        errorMessage: String,
        confirmButtonClickListener: (View) -> Unit,
    ) = with(binding) {
        messageText.text = errorMessage
        // Turns loading off before the new listener replaces any earlier one, so repeated calls
        // keep only one listener.
        bottomButton.setLoading(false)
        bottomButton.setOnClickListener { confirmButtonClickListener(it) }
    }
}
