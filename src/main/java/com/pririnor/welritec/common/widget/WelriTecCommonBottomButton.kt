/*
 * Reusable bottom button: a frame that inflates a container holding one text view and styles it
 * from XML attributes. The init block reads the text, an optional bold font, the background, and
 * the text color and size. When color or size is unset, it falls back to a color resource and a
 * dimension resource. Public setters then adjust the same inflated views, and setEnabled and
 * setLoading keep the text, the container and the click state in step.
 */
package com.pririnor.welritec.common.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.pririnor.welritec.design.WelriTecThemeProvider
import ui.binding.SimpleFrameBinding
import welritec.R

/**
 * 공통 버튼.
 */
class WelriTecCommonBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: SimpleFrameBinding =
        SimpleFrameBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WelriTecCommonBottomButton,
            defStyleAttr,
            defStyleRes
        ).also {
            // An unset text attribute gives null, which the text view shows as empty.
            binding.buttonText.setText(it.getString(
                R.styleable.WelriTecCommonBottomButton_text)
            )

            if (it.getBoolean(R.styleable.WelriTecCommonBottomButton_useBoldFont, false)) {
                // Bold is applied only when useBoldFont is true; otherwise the text keeps its
                // layout's typeface.
                binding.buttonText.setTypeface(WelriTecThemeProvider.loadFont(context), Typeface.BOLD)
            }
            val backgroundDrawable = it.getDrawable(R.styleable.WelriTecCommonBottomButton_background)
            if (backgroundDrawable != null) {
                setButtonBackground(backgroundDrawable)
            }
            setButtonTextColor(it.getColor(R.styleable.WelriTecCommonBottomButton_textColor, context.getColor(R.color.bottom_button_text)))
            setButtonTextSize(it.getDimension(R.styleable.WelriTecCommonBottomButton_textSize, it.resources.getDimension(
                R.dimen.bottom_button_text_size
            )))
            // Recycled last, after every attribute has been read.
            it.recycle()
        }
    }

    fun setButtonBackground(drawable: Drawable) {
        binding.container.setBackground(drawable)
    }

    fun setButtonTextColor(@ColorInt color: Int) {
        binding.buttonText.setTextColor(color)
    }

    fun setButtonTextSize(sizePx: Float) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    fun setButtonTextSizeDp(sizeDp: Float) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passes the state down so that state-dependent colors or drawables on the text and
        // container follow the button.
        binding.buttonText.isEnabled = enabled
        binding.container.isEnabled = enabled
    }

    /**
     * Hides the text and blocks clicks while loading. Passing false makes the button clickable
     * again, even if it was not clickable before.
     */
    fun setLoading(loadingVisible: Boolean) {
        binding.buttonText.visibility = if (loadingVisible) View.GONE else View.VISIBLE
        isClickable = !loadingVisible
    }

    fun setText(@StringRes textResId: Int) {
        binding.buttonText.setText(textResId)
    }

    fun setTextBottomPadding(newPaddingBottom: Int) {
        // The left, top and right values come from this button's own padding, not from the text
        // view's padding.
        binding.buttonText.setPadding(paddingLeft, paddingTop, paddingRight, newPaddingBottom)
    }

    /**
     * Same effect as setButtonTextSizeDp, but takes whole dp.
     */
    fun setTextSize(dp: Int) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat())
    }

    fun setText(text: CharSequence) {
        binding.buttonText.text = text
    }

}
