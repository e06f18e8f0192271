/*
 * Shows a maintenance message with a Lottie animation and an optional retry button. bindLifecycle
 * hands a lifecycle to the animation wrapper, and setMessage sets the title text.
 * setOnClickRetryListener both wires and reveals the button.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.pay.binding.LottieButtonBinding2
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import kotlin.jvm.JvmOverloads

internal class MaintenanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = LottieButtonBinding2.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * This is a var, so bindLifecycle acts only on the instance held when it is called.
     */
    var maintenanceAnimation = LifecycleBoundLottieAnimationView(binding.animation)
    fun bindLifecycle(lifecycle: Lifecycle) {
        maintenanceAnimation.attachLifecycle(lifecycle)
    }

    fun setMessage(message: String) {
        binding.title.text = message
    }

    fun setOnClickRetryListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
        // Visibility follows the listener, so passing null removes the handler and hides the
        // button instead of leaving a dead one.
        binding.button.isVisible = listener != null
    }
}
