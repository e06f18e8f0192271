/*
 * A FrameLayout button that shows either its text or a Lottie loading icon. Construction inflates
 * its layout, checks that both required child views exist, wraps them in a binding and a
 * lifecycle-bound animation, and reads the initial text from styled attributes. The setters act on
 * the inner text view through the binding, and setLoading swaps text for the icon and blocks
 * clicks.
 */
package com.pririnor.payapp.common.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import binding.LoadingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView

/**
 * - 밝은 초록 색상 버튼
 * - 로딩 가능
 * */
class CommonBottomLightGreenButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {
    /**
     * Holds the inflated layout and its child views; setters cast its fields back to TextView and
     * FrameLayout.
     */
    private val binding: LoadingAdapter
    /**
     * Exposed to callers; setLoading drives its visibility through setVisible.
     */
    val loadingAnimation: LifecycleBoundLottieAnimationView

    init {
        // Inflated with attachToRoot false and added explicitly, so the returned view is the
        // layout's own root, not this button, and the FrameLayout cast applies to it.
        val layout = LayoutInflater.from(context).inflate(
            R.layout.common_bottom_light_green_button,
            this,
            false
        )
            .also(::addView).let { it as FrameLayout }
        val buttonText = layout.findViewById<TextView>(R.id.buttonText)
        // The icon is looked up only once the text view exists, so the error below names the first
        // missing view.
        val loadingIconView =
            if (buttonText != null) layout.findViewById<LottieAnimationView>(R.id.loadingIconView) else null
        if (buttonText == null || loadingIconView == null) {
            val missingId =
                (if (buttonText == null) R.id.buttonText else R.id.loadingIconView)
                    .let { layout.resources.getResourceName(it) }
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        binding = LoadingAdapter(layout, layout, buttonText, loadingIconView, 1)
        loadingAnimation = LifecycleBoundLottieAnimationView(loadingIconView)
        // Index 0 is the styleable's first attribute; its string becomes the initial text, and the
        // typed array is recycled afterwards.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CommonBottomLightGreenButton,
            0,
            0
        ).apply { buttonText.text = getString(0) }.recycle()
    }

    /**
     * The inner text and background views get the same enabled state, so they match the button's.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (binding.buttonText as TextView).isEnabled = enabled
        (binding.backgroundLayout as FrameLayout).isEnabled = enabled
    }

    /**
     * The size is applied in dp, not sp, so it ignores the system font scale.
     */
    fun setTextSize(textSize: Int) {
        (binding.buttonText as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
    }

    /**
     * Text is set to GONE, not INVISIBLE, so it takes no space while the icon shows.
     */
    fun setLoading(loading: Boolean) {
        (binding.buttonText as TextView).visibility = if (loading) View.GONE else View.VISIBLE
        loadingAnimation.setVisible(loading)
        isClickable = !loading
    }

    fun setTextBottomPadding(bottomPadding: Int) {
        // 좌, 상, 우 패딩은 버튼 자신의 값을 사용
        (binding.buttonText as TextView).setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            bottomPadding
        )
    }

    fun setText(text: CharSequence) {
        (binding.buttonText as TextView).text = text
    }

    fun setText(textRes: Int) {
        (binding.buttonText as TextView).setText(textRes)
    }
}
