/*
 * Custom frame view that inflates a simple text layout into itself and shows a label read from its
 * text attribute when created, which setText can later replace with a string resource.
 */
package com.pririnor.payapp.feature.webview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.binding3.SimpleTextBinding
import resources.R

class WebViewRetryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Declared before init, so the layout is already attached when the attributes are read.
     */
    private val binding = SimpleTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WebViewRetryButton,
            defStyleAttr,
            defStyleRes
        ).apply {
            // If the attribute is missing, getString returns null and the label stays empty.
            binding.messageText.text = getString(R.styleable.WebViewRetryButton_text)
        }.recycle()
    }

    fun setText(@StringRes textResId: Int) {
        binding.messageText.setText(textResId)
    }
}
