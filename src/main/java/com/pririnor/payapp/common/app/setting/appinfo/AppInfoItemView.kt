/*
 * Provides a settings row made of a text label and a right arrow, whose appearance follows the
 * view's own clickable, enabled and selected flags. Each of the three setters is overridden to
 * re-sync one part of the child views. The init block applies the XML attributes first, and then
 * initialize() syncs all three parts once.
 */
package com.pririnor.payapp.common.app.setting.appinfo

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pririnor.welritec.design.WelriTecThemeProvider
import app.layout.AppInfoItemViewBinding
import resources.AppResources
import resources.R

class AppInfoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.imageButtonStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: AppInfoItemViewBinding

    init {
        binding = AppInfoItemViewBinding.inflate(LayoutInflater.from(context), this)
        attrs?.let { applyAttributes(it) }
        initialize()
    }

    var text: String
        get() = binding.textView.text.toString()
        set(value) {
            binding.textView.text = value
        }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        updateArrowVisibility()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateTextEnabled()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateTextStyle()
    }

    private fun initialize() {
        setBackgroundColor(Color.TRANSPARENT)
        updateArrowVisibility()
        updateTextStyle()
        updateTextEnabled()
    }

    internal fun updateArrowVisibility() {
        with(binding.rightArrowView) {
            // Clickable rows show the arrow. Non-clickable rows hide it with GONE, so it takes up
            // no space.
            visibility = if (this@AppInfoItemView.isClickable) VISIBLE else GONE
        }
    }

    internal fun updateTextEnabled() {
        binding.textView.isEnabled = this@AppInfoItemView.isEnabled
    }

    internal fun updateTextStyle() {
        with(binding) {
            textView.isSelected = this@AppInfoItemView.isSelected
            // The theme font is loaded on every call. A selected row, such as the update row when
            // a newer version exists, is drawn bold.
            textView.setTypeface(WelriTecThemeProvider.loadFont(textView.context), if (textView.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.AppInfoItemView).apply {
            with(binding) {
                // Any exception thrown while reading the text attribute is swallowed, and the
                // label is left with no text.
                textView.text = runCatching { getString(R.styleable.AppInfoItemView_text) }.getOrDefault("")
                root.isEnabled = getBoolean(R.styleable.AppInfoItemView_enabled, true)
                root.isSelected = getBoolean(R.styleable.AppInfoItemView_selected, false)
            }
            // The typed array is recycled once all three attributes have been read.
            recycle()
        }
    }
}
