/*
 * An image view clipped to the outline of its rounded background drawable, so the image takes the
 * background's rounded shape.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pririnor.payapp.feature.pay.ui.R

class RoundedImageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.rounded_background)
        clipToOutline = true
    }
}
