/*
 * Wraps an inflated icon-and-label layout in a FrameLayout and styles it from the bubbleTextView
 * XML attributes when it is built; after that, only the label text can change, through either
 * setText overload.
 */
package com.pririnor.welritec.payments.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.welritec.res.ResourceIds
import com.pririnor.welritec.design.DesignResources
import ui.binding3.ImageTextBinding
import com.pririnor.welritec.design.R

class WelriTecPaymentsBubbleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding: ImageTextBinding = ImageTextBinding.inflateInto(LayoutInflater.from(context), this, true)

    /**
     * Fallbacks used when the XML leaves textColor or bubbleColor unset.
     */
    val textColor = context.getColor(R.color.colorTextDefault)
    val tintColor = context.getColor(R.color.colorTintDefault)

    init {
        // Values set in the layout XML take priority over those coming from defStyleAttr and
        // defStyleRes.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.bubbleTextView,
            defStyleAttr,
            defStyleRes
        )
        binding.label.text = attributes.getString(R.styleable.bubbleTextView_text)
        binding.label.setTextColor(attributes.getColor(R.styleable.bubbleTextView_textColor, textColor))
        // bubbleColor drives two tints, the label background and the icon, so both always share
        // one color.
        binding.label.setBackgroundTintList(ColorStateList.valueOf(attributes.getColor(R.styleable.bubbleTextView_bubbleColor, tintColor)))
        binding.icon.setImageTintList(ColorStateList.valueOf(attributes.getColor(R.styleable.bubbleTextView_bubbleColor, tintColor)))
        attributes.recycle()
    }

    fun setText(text: String) {
        binding.label.text = text
    }

    fun setText(@StringRes resId: Int) {
        binding.label.setText(resId)
    }
}
