/*
 * Inflates a label and a Lottie loading view into this frame, takes the first label from the
 * rectGreenButton text attribute, and passes enabled state, text, colours and loading changes on
 * to the inner views. bindLifecycle passes a lifecycle to the wrapper around the loading
 * animation.
 */
package com.pririnor.welritec.payments.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.pririnor.welritec.core.support.WelriTecPaymentsLifecycleBoundLottieAnimationView
import ui.binding3.FrameLottieBinding
import com.pririnor.payapp.R

/**
 * The rounded green action button of the payments screens: a label that gives way to a loading
 * animation while a request runs.
 */
class WelriTecPaymentsRoundedRectGreenButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inflated views are attached to this frame, so they become the button's children.
     */
    private val binding = FrameLottieBinding.inflate(LayoutInflater.from(context), this, true)
    private val loadingAnimation = WelriTecPaymentsLifecycleBoundLottieAnimationView(binding.loadingAnimation)

    init {
        // getString gives null when the attribute is missing, which leaves the label empty; the
        // typed array is recycled right after.
        context.obtainStyledAttributes(attrs, R.styleable.rectGreenButton, defStyleAttr, 0).apply {
            binding.messageText.text = getString(R.styleable.rectGreenButton_text)
        }.recycle()
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        loadingAnimation.bindLifecycle(lifecycle)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The enabled state is copied to the label and the content frame so that their state-based
        // look follows the button.
        binding.messageText.isEnabled = enabled
        binding.contentFrame.isEnabled = enabled
    }

    /**
     * Taps are ignored while loading; setting a click listener afterwards makes it clickable again.
     */
    fun setLoading(loadingVisible: Boolean) {
        // While loading, the label is GONE and the animation takes its place.
        binding.messageText.visibility = if (!loadingVisible) View.VISIBLE else View.GONE
        loadingAnimation.setVisibleAndPlay(loadingVisible)
        isClickable = !loadingVisible
    }

    var text: CharSequence
        get() = binding.messageText.text
        set(value) {
            binding.messageText.text = value
        }

    fun setText(@androidx.annotation.StringRes textResId: Int) {
        binding.messageText.setText(textResId)
    }

    fun setTextColor(color: Int) {
        binding.messageText.setTextColor(color)
    }

    /**
     * This colours the inner content frame, not this FrameLayout.
     */
    fun setButtonBackgroundColor(color: Int) {
        binding.contentFrame.setBackgroundColor(color)
    }
}
