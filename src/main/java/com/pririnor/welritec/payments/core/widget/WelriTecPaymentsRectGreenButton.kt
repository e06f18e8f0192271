/*
 * A framed button that shows a text label and can swap it for a Lottie loading animation. The
 * binding is inflated and attached while the object is built, so the init block can read the
 * styled text into the label, and the animation wrapper exists before any public method runs.
 * bindLifecycle hands a Lifecycle to that wrapper.
 */
package com.pririnor.welritec.payments.core.widget

import androidx.annotation.StringRes
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.pririnor.welritec.core.support.WelriTecPaymentsLifecycleBoundLottieAnimationView
import ui.binding3.FrameLottieBinding
import app.welritec.res.ResourceIds
import com.pririnor.payapp.R

@SuppressLint("CustomViewStyleable")
class WelriTecPaymentsRectGreenButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = FrameLottieBinding.inflate(LayoutInflater.from(context), this, true)
    private val loadingAnimation = WelriTecPaymentsLifecycleBoundLottieAnimationView(binding.loadingAnimation)

    init {
        // The TypedArray is recycled right after the one read. If the attribute is absent,
        // getString returns null and the label stays empty.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.rectGreenButton,
            defStyleAttr,
            defStyleRes
        ).apply {
            binding.messageText.text = getString(R.styleable.rectGreenButton_text)
        }.recycle()
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        loadingAnimation.bindLifecycle(lifecycle)
    }

    /**
     * The enabled state is pushed down to the label and the content frame, so the inner views
     * match the outer frame.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            messageText.isEnabled = enabled
            contentFrame.isEnabled = enabled
        }
    }

    /**
     * Passing true hides the label, shows and plays the animation, and makes the button
     * unclickable; passing false reverses all three. It does not change the enabled state.
     */
    fun setLoading(loadingVisible: Boolean) {
        with(binding) {
            messageText.visibility = if (!loadingVisible) View.VISIBLE else View.GONE
            this@WelriTecPaymentsRectGreenButton.loadingAnimation.setVisibleAndPlay(loadingVisible)
            // The binding has no such property, so this sets the button's own clickable flag.
            isClickable = !loadingVisible
        }
    }

    fun setText(@StringRes textResId: Int) {
        binding.messageText.setText(textResId)
    }

    fun setText(text: CharSequence) {
        binding.messageText.text = text
    }
}
