/*
 * A FrameLayout that inflates a button layout into itself and shows either a text label or a
 * Lottie loading animation. The first label comes from the buttonText attribute of the
 * InsuranceLightGreenButton styleable. The setters change the text, its size and its bottom
 * padding afterwards. setLoading switches between label and animation, and bindLifecycle passes a
 * Lifecycle on to the animation wrapper.
 */
package app.ui.cutout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.resources7.R
import app.ui.binding.LoadingButtonTertiaryBinding
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import kotlin.jvm.JvmOverloads

class BottomLightGreenButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: LoadingButtonTertiaryBinding
    private val loadingView: LifecycleBoundLottieAnimationView

    init {
        // attachToParent is true, so the inflated views become children of this layout.
        binding = LoadingButtonTertiaryBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
        loadingView = LifecycleBoundLottieAnimationView(binding.loadingIconView)
        // The typed array must be recycled after reading; a missing buttonText attribute yields
        // null, which shows an empty label.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.InsuranceLightGreenButton, defStyleAttr, defStyleRes)
        binding.buttonText.text = ta.getString(R.styleable.InsuranceLightGreenButton_buttonText)
        ta.recycle()
    }

    fun setText(text: CharSequence) {
        binding.buttonText.text = text
    }

    fun setText(@StringRes textResId: Int) {
        binding.buttonText.setText(textResId)
    }

    /**
     * Passes the enabled state to the text and background child views so they report the same
     * state as the button itself.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonText.run { isEnabled = enabled }
        binding.backgroundLayout.run { isEnabled = enabled }
    }

    /**
     * The value is taken as dp, not sp, so the size ignores the user's font scale.
     */
    fun setTextSize(dp: Int) {
        binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat())
    }

    fun setTextBottomPadding(newPaddingBottom: Int) {
        // Left, top and right keep the text view's own values on those sides.
        binding.buttonText.run { setPadding(paddingLeft, paddingTop, paddingRight, newPaddingBottom) }
    }

    /**
     * While loading, the label is GONE and clicks are refused; passing false restores both, but
     * the enabled state is left unchanged.
     */
    fun setLoading(loadingVisible: Boolean) {
        binding.buttonText.isVisible = !loadingVisible
        loadingView.setVisible(loadingVisible)
        isClickable = !loadingVisible
    }

    fun bindLifecycle(lifecycle: Lifecycle) = loadingView.attachLifecycle(lifecycle)
}
