/*
 * A FrameLayout button that inflates a label, a background layout and a Lottie loading icon,
 * styled from XML at construction. The label text, background drawable and text size come from the
 * ExQrBottomGreenButton styleable. Callers pass a Lifecycle to bindLifecycle so the loading
 * wrapper can attach to it, then use setLoading to swap the label for the animation.
 */
package com.pririnor.payapp.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import app.ui.binding.LoadingButtonQuaternaryBinding
import resources.R
import app.util.DensityUtil

class ExQrBottomGreenButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LoadingButtonQuaternaryBinding =
        LoadingButtonQuaternaryBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * Wraps the inflated Lottie view and is public, so callers can control the animation directly
     * as well as through setLoading.
     */
    val loadingView = LifecycleBoundLottieAnimationView(binding.loadingIconView)

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ExQrBottomGreenButton,
            defStyleAttr,
            defStyleRes
        ).apply {
            binding.buttonText.text = getString(R.styleable.ExQrBottomGreenButton_buttonText)
            // A missing background attribute keeps whatever background the inflated layout already
            // defines.
            getDrawable(R.styleable.ExQrBottomGreenButton_buttonBackground)?.let {
                binding.backgroundLayout.background = it
            }
            // The size is applied with COMPLEX_UNIT_PX, so the 16dp fallback goes through
            // DensityUtil.dpToPx. A size given in XML is already in pixels from getDimension.
            binding.buttonText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimension(R.styleable.ExQrBottomGreenButton_buttonTextSize, DensityUtil.dpToPx(context, 16f).toFloat())
            )
            recycle()
        }
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        loadingView.attachLifecycle(lifecycle)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The enabled state is pushed to the label and background too, so child views that react
        // to being enabled follow the button.
        binding.buttonText.isEnabled = enabled
        binding.backgroundLayout.isEnabled = enabled
    }

    fun setLoading(loadingVisible: Boolean) {
        binding.buttonText.visibility = if (loadingVisible) GONE else VISIBLE
        loadingView.setVisible(loadingVisible)
        // Loading hides the label with GONE, shows the animation and stops clicks. isEnabled is
        // left unchanged, so the button still looks enabled while loading.
        this.isClickable = !loadingVisible
    }

    fun setText(@StringRes textResId: Int) {
        binding.buttonText.setText(textResId)
    }

    fun setText(text: CharSequence) {
        binding.buttonText.text = text
    }
}
