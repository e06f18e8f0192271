/*
 * Inflates the badge layout and attaches it to this FrameLayout at construction, adding no
 * behaviour of its own beyond that layout.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.pay.binding.PayBadgeBinding

class ReissuingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = PayBadgeBinding.inflate(LayoutInflater.from(context), this, true)
}
