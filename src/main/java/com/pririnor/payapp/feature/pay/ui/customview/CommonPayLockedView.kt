/*
 * Shows a locked pay panel with a message and a Lottie loading animation, inflated into this
 * FrameLayout. Callers pass a lifecycle through bindLifecycle so the animation wrapper can follow
 * it. They set a root click listener, then use setLoading to swap the message for the animation
 * while blocking clicks.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.analytics2.Analytics
import app.pay.binding.PayLottieTextBinding
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import kotlin.jvm.JvmOverloads

class CommonPayLockedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = PayLottieTextBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val loadingAnimation = LifecycleBoundLottieAnimationView(binding.animationView)

    fun bindLifecycle(lifecycle: Lifecycle) {
        loadingAnimation.attachLifecycle(lifecycle)
    }

    /**
     * useFlex defaults to false, so the analytics event is sent unless the caller opts out; the
     * listener runs in both cases.
     */
    fun setRootClickListener(useFlex: Boolean = false, listener: (View) -> Unit) {
        binding.root.setOnClickListener {
            // The click event is only sent when not using flex.
            if (!useFlex) {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/offpay.openpasscode")
            }
            listener(it)
        }
    }

    fun setLoading(loadingVisible: Boolean) {
        binding.messageText.isVisible = !loadingVisible
        loadingAnimation.setVisible(loadingVisible)
        // setOnClickListener makes the root clickable again, so calling setRootClickListener after
        // setLoading(true) would allow clicks during loading.
        binding.root.isClickable = loadingVisible.not()
    }
}
