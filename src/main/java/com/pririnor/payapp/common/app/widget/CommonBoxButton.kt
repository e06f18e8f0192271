package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.layout.BoxButtonBinding
import logging.Logger
import app.math.MathUtils
import app.resources7.ResourceIds
import app.util.DensityUtil
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.welritec.design.WelriTecThemeProvider

class CommonBoxButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Attached to this view at once. It is declared before loadingAnimation and init, which both
     * need its views.
     */
    private val binding: BoxButtonBinding = BoxButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val loadingAnimation = LifecycleBoundLottieAnimationView(binding.loadingIconView)

    /** 지원하는 글자 크기(dp)별 텍스트 스타일 */
    private val sizeMap: Map<Int, Int> by lazy {
        mapOf(
            11 to ResourceIds.StyleIds.BoxButtonText_11,
            12 to ResourceIds.StyleIds.BoxButtonText_12,
            13 to ResourceIds.StyleIds.BoxButtonText_13,
            14 to ResourceIds.StyleIds.BoxButtonText_14,
            15 to ResourceIds.StyleIds.BoxButtonText_15,
            16 to ResourceIds.StyleIds.BoxButtonText_16,
            17 to ResourceIds.StyleIds.BoxButtonText_17,
            18 to ResourceIds.StyleIds.BoxButtonText_18,
            20 to ResourceIds.StyleIds.BoxButtonText_20,
            22 to ResourceIds.StyleIds.BoxButtonText_22,
            24 to ResourceIds.StyleIds.BoxButtonText_24,
            28 to ResourceIds.StyleIds.BoxButtonText_28,
            32 to ResourceIds.StyleIds.BoxButtonText_32
        )
    }

    init {
        context.withStyledAttributes(attrs, ResourceIds.AttrIndices.CommonBoxButton, defStyleAttr, defStyleRes) {
            binding.buttonText.text = getString(ResourceIds.AttrIndices.CommonBoxButton_buttonText)

            // The XML size is read as whole pixels and turned back into dp to pick a style. For
            // example, 48px at density 3 is 16dp, which selects BoxButtonText_16. A size with no
            // entry throws while the view inflates.
            setButtonTextSize(
                getDimensionPixelSize(
                    ResourceIds.AttrIndices.CommonBoxButton_buttonTextSize,
                    resources.getDimensionPixelSize(ResourceIds.Dimen.default_button_text_size)
                )
            )

            if (getBoolean(ResourceIds.AttrIndices.CommonBoxButton_buttonTextBold, false)) {
                binding.buttonText.setTypeface(
                    WelriTecThemeProvider.loadFont(context),
                    Typeface.BOLD
                )
            }

            getDrawable(ResourceIds.AttrIndices.CommonBoxButton_buttonBackground)?.let {
                setButtonBackground(it)
            }

            // The text color is set after the size style because setTextAppearance can also
            // replace the text color. This order keeps the attribute's color, or the default color
            // when the attribute is unset.
            val defaultColor = context.getColor(ResourceIds.ColorIds.box_button_text_default)
            setButtonTextColor(getColor(ResourceIds.AttrIndices.CommonBoxButton_buttonTextColor, defaultColor))
        }
    }

    fun setText(text: CharSequence) {
        binding.buttonText.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.buttonText.setText(textResId)
    }

    /**
     * The px value must map to a dp key in sizeMap. Otherwise IllegalArgumentException is thrown.
     */
    fun setButtonTextSize(sizePx: Int) {
        applyTextStyleForSize(DensityUtil.pxToDp(context, sizePx))
    }

    /**
     * The size must be one of sizeMap's keys, e.g. 16f. Otherwise IllegalArgumentException is
     * thrown.
     */
    fun setButtonTextSizeDp(sizeDp: Float) {
        applyTextStyleForSize(sizeDp)
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        loadingAnimation.attachLifecycle(lifecycle)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonText.isEnabled = enabled
        binding.backgroundLayout.isEnabled = enabled
    }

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

    private fun applyTextStyleForSize(sizeDp: Float) {
        // The dp value is made an Int so it can be looked up among the whole-dp keys.
        val key = MathUtils.toInt(sizeDp)
        val textStyleId =
            sizeMap[key] ?: throw IllegalArgumentException("not supported text size: $key")
        Logger.log("applyTextStyle: $textStyleId")
        // The whole style is applied, not just the size. Any color or typeface set earlier can be
        // replaced if the style defines one.
        binding.buttonText.setTextAppearance(textStyleId)
    }
}
