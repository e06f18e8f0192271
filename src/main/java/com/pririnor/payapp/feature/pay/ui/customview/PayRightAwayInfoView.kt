/*
 * Presents a checkable option with a Lottie animation and a confirm button, sending an analytics
 * event on each toggle and on confirm. Tapping the checked text flips its state. A confirm click
 * hands the current state to the listener given to setOnClickOkButtonListener. observeLifecycle
 * binds both the button and the animation to the host lifecycle, and setLoading forwards to the
 * button.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import app.analytics2.Analytics
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.feature.pay.ui.R
import app.pay.binding.LottieButtonBinding

class PayRightAwayInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: LottieButtonBinding = LottieButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val animationView: LifecycleBoundLottieAnimationView = LifecycleBoundLottieAnimationView(
        binding.animationView
    )

    init {
        binding.checkedText.setOnClickListener {
            toggleCheck()
        }
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        binding.button.bindLifecycle(lifecycle)
        animationView.attachLifecycle(lifecycle)
    }

    private fun toggleCheck() {
        binding.checkedText.isChecked = !binding.checkedText.isChecked

        // The event name follows the state after the flip: checking sends the on event, unchecking
        // sends the off event.
        val eventName = if (binding.checkedText.isChecked) {
            "Mpayapp.pay/offpay.skippwcheckon"
        } else {
            "Mpayapp.pay/offpay.skippwcheckoff"
        }
        Analytics.sendSimpleNClickEvent(eventName)
    }

    val isChecked: Boolean
        get() = binding.checkedText.isChecked

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // The margin is re-read on each configuration change, so the animation's start and end
        // margins follow the dimension for the new configuration.
        val size = resources.getDimensionPixelSize(R.dimen.pay_right_away_image_margin_horizontal)
        binding.animationView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginStart = size
            marginEnd = size
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.button.setLoading(isLoading)
    }

    fun setOnClickOkButtonListener(onClickListener: (Boolean) -> Unit) {
        binding.button.setOnClickListener {
            // The event is sent before the listener runs, and isChecked is read at click time, not
            // when the listener was set.
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/offpay.skippwsetdone")
            onClickListener(isChecked)
        }
    }
}
