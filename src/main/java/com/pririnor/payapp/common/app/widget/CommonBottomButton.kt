/*
 * Wraps an inflated loading-button layout in a FrameLayout so screens can use it as one button
 * with a label, a background and a loading animation. The constructor reads text, bold,
 * background, text color and text size from styled attributes and passes each one to the same
 * setters that callers use later. setLoading swaps the label for the animation and blocks clicks.
 * setEnabled pushes the enabled state down to the label and the background. observeLifecycle hands
 * a lifecycle to the animation wrapper.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.content.res.ColorStateList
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
import app.ui.binding.LoadingButtonBinding
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.welritec.design.WelriTecThemeProvider

class CommonBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Attached to this view during inflation, so the layout's children become this FrameLayout's
     * children. It is declared before loadingAnimation because that initializer reads binding.
     */
    private val binding: LoadingButtonBinding = LoadingButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val loadingAnimation = LifecycleBoundLottieAnimationView(binding.loadingIconView)

    init {
        context.withStyledAttributes(attrs, ResourceIds.AttrIndices.CommonBottomButton, defStyleAttr, defStyleRes) {
            // An unset attribute gives null, which TextView shows as empty text.
            binding.buttonText.text = getString(ResourceIds.AttrIndices.CommonBottomButton_buttonText)

            if (getBoolean(ResourceIds.AttrIndices.CommonBottomButton_buttonTextBold, false)) {
                binding.buttonText.setTypeface(
                    WelriTecThemeProvider.loadFont(context),
                    Typeface.BOLD
                )
            }

            getDrawable(ResourceIds.AttrIndices.CommonBottomButton_buttonBackground)?.let {
                setButtonBackground(it)
            }

            // Read as a state list so the label can change color when setEnabled disables it.
            getColorStateList(ResourceIds.AttrIndices.CommonBottomButton_buttonTextColor)
                ?.let { setButtonTextColor(it) }

            // getDimension returns pixels, so the value goes to the px setter. Without the
            // attribute, the default dimen resource is used.
            setButtonTextSize(
                getDimension(
                    ResourceIds.AttrIndices.CommonBottomButton_buttonTextSize,
                    resources.getDimension(ResourceIds.Dimen.default_button_text_size)
                )
            )
        }
    }

    fun setText(text: CharSequence) {
        binding.buttonText.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.buttonText.setText(textResId)
    }

    /**
     * Treats the integer as dp, so 16 becomes 16dp, the same unit that setButtonTextSizeDp uses.
     */
    fun setTextSize(dp: Int) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat())
    }

    fun setButtonTextSizeDp(sizeDp: Float) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp)
    }

    fun setButtonTextSize(sizePx: Float) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        loadingAnimation.attachLifecycle(lifecycle)
    }

    /**
     * Children keep their own enabled flag, so it is copied to them so that their state-based
     * colors and backgrounds follow this view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonText.isEnabled = enabled
        binding.backgroundLayout.isEnabled = enabled
    }

    /**
     * Clicks are blocked while loading. setLoading(false) sets isClickable to true whatever its
     * earlier value was.
     */
    fun setLoading(loadingVisible: Boolean) {
        binding.buttonText.isVisible = !loadingVisible
        loadingAnimation.setVisible(loadingVisible)
        isClickable = !loadingVisible
    }

    fun setButtonBackground(drawable: Drawable) {
        binding.backgroundLayout.background = drawable
    }

    fun setButtonTextColor(@ColorInt color: Int) {
        binding.buttonText.setTextColor(color)
    }

    fun setButtonTextColor(selectorRes: ColorStateList) {
        binding.buttonText.setTextColor(selectorRes)
    }

    /** 좌우·위 패딩은 이 뷰의 패딩을 따르고, 아래 패딩만 지정한 값으로 바꾼다 */
    fun setTextBottomPadding(newPaddingBottom: Int) {
        binding.buttonText.setPadding(paddingLeft, paddingTop, paddingRight, newPaddingBottom)
    }
}
