/*
 * A FrameLayout around the secondary loading-button layout, with the same loading and enabled
 * handling as the other bottom button but fewer styled attributes. Only the label text and the
 * bold flag are read at construction. Background, color and size come from the layout or from the
 * setters. setLoading hides the label, shows the animation and blocks clicks, and observeLifecycle
 * passes a lifecycle to the animation wrapper.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.resources7.ResourceIds
import app.ui.binding.LoadingButtonSecondaryBinding
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.welritec.design.WelriTecThemeProvider

class CommonBottomGreenButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LoadingButtonSecondaryBinding = LoadingButtonSecondaryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Reads binding, so it must stay declared after it.
     */
    private val loadingAnimation = LifecycleBoundLottieAnimationView(binding.loadingIconView)

    init {
        context.withStyledAttributes(attrs, ResourceIds.AttrIndices.CommonBottomGreenButton, defStyleAttr, defStyleRes) {
            binding.buttonText.text = getString(ResourceIds.AttrIndices.CommonBottomGreenButton_buttonText)

            // When the attribute is false, setBold is not called and the layout's own typeface
            // stays.
            if (getBoolean(ResourceIds.AttrIndices.CommonBottomGreenButton_buttonTextBold, false)) {
                setBold(true)
            }
        }
    }

    fun setText(text: CharSequence) {
        binding.buttonText.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.buttonText.setText(textResId)
    }

    /**
     * The integer is taken as dp, so 14 gives 14dp.
     */
    fun setTextSize(dp: Int) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat())
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        loadingAnimation.attachLifecycle(lifecycle)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Copied down so the label and the background can show their disabled state.
        binding.buttonText.isEnabled = enabled
        binding.backgroundLayout.isEnabled = enabled
    }

    fun setLoading(loadingVisible: Boolean) {
        binding.buttonText.isVisible = !loadingVisible
        loadingAnimation.setVisible(loadingVisible)
        // Turned off while loading and set back to true afterwards, whatever its earlier value
        // was.
        isClickable = !loadingVisible
    }

    /** @param isBold true = Typeface.BOLD, false = Typeface.NORMAL */
    fun setBold(isBold: Boolean) {
        binding.buttonText.setTypeface(
            WelriTecThemeProvider.loadFont(context),
            if (isBold) Typeface.BOLD else Typeface.NORMAL
        )
    }

    /**
     * A null drawable removes the background.
     */
    fun setButtonBackgroundDrawable(drawable: Drawable?) {
        binding.backgroundLayout.background = drawable
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.buttonText.setTextColor(color)
    }

    /** 좌우·위 패딩은 이 뷰의 패딩을 따르고, 아래 패딩만 지정한 값으로 바꾼다 */
    fun setTextBottomPadding(newPaddingBottom: Int) {
        binding.buttonText.setPadding(paddingLeft, paddingTop, paddingRight, newPaddingBottom)
    }
}
