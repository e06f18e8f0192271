package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import com.navercorp.nid.utils.setAccessibilityInfo

/**
 * The SDK's wide rounded button: a label that a spinner replaces while a request runs
 * ([showLoading]); the button takes no clicks while loading.
 */
class NidRoundedButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    private val progress = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = View.GONE
    }

    /** Whether the button was enabled when loading started; restored by [hideLoading]. */
    private var enabledBeforeLoading = true

    var isLoading: Boolean = false
        private set

    init {
        minimumHeight = dp(52f)
        background = GradientDrawable().apply {
            cornerRadius = dp(8f).toFloat()
            setColor(0xFF03C75A.toInt())
        }
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(progress, LayoutParams(dp(24f), dp(24f), Gravity.CENTER))
        isClickable = true
        isFocusable = true
    }

    fun setText(@StringRes resId: Int) {
        label.setText(resId)
    }

    fun setText(text: CharSequence?) {
        label.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.4f
    }

    /** Hides the label and shows the spinner; the button is disabled meanwhile. */
    fun showLoading() {
        if (isLoading) return
        isLoading = true
        enabledBeforeLoading = isEnabled
        label.visibility = View.INVISIBLE
        progress.visibility = View.VISIBLE
        super.setEnabled(false)
    }

    /** Shows the label again and restores the enabled state from before [showLoading]. */
    fun hideLoading() {
        if (!isLoading) return
        isLoading = false
        label.visibility = View.VISIBLE
        progress.visibility = View.GONE
        super.setEnabled(enabledBeforeLoading)
    }

    /** Back to the first state: not loading, enabled. */
    fun resetState() {
        hideLoading()
        isEnabled = true
    }

    /** Announced as a button with description. */
    fun setAccessibility(description: String) {
        contentDescription = description
        setAccessibilityInfo(Button::class.java.name)
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
