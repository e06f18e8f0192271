/*
 * Shows a header row with a status animation and two texts whose resources are bound once at
 * construction, and can replay an entrance animation on demand. animateStatus first syncs the
 * divider with isBottomSpacerVisible, then, only when asked, cancels any earlier run, resets the
 * views to hidden and shifted down, and starts a new set. That set is kept in animatorSet so the
 * next call can cancel it before resetting.
 */
package app.vaccine.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.extension.bindToLifecycle
import animation.FadeInterpolator
import app.databinding.LinearItemBinding
import com.pririnor.payapp.R

class VaccineListHeaderHolder(
    val lifecycle: Lifecycle,
    @StringRes statusText0ResId: Int,
    @StringRes statusText1ResId: Int,
    @StringRes statusImageResId: Int,
    val isBottomSpacerVisible: Boolean,
    val binding: LinearItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once and shared by every holder instance.
     */
    companion object {
        private val linearInterpolator = LinearInterpolator()
        private val overshootInterpolator = FadeInterpolator()
    }

    private var animatorSet: AnimatorSet? = null

    init {
        binding.progressAnimation.bindToLifecycle(lifecycle)
        // The animation is named by a string resource, which is why statusImageResId is marked
        // @StringRes and read through getString.
        binding.progressAnimation.setAnimation(binding.root.context.getString(statusImageResId))
        binding.primaryText.setText(statusText0ResId)
        binding.secondaryText.setText(statusText1ResId)
    }

    fun animateStatus(needAnimation: Boolean) {
        with(binding) {
            // Runs before the early return, so the divider is updated even when no animation
            // plays.
            divider.visibility = if (isBottomSpacerVisible) View.VISIBLE else View.GONE
            if (!needAnimation) {
                return
            }
            animatorSet?.cancel()
            // Each ObjectAnimator below is given only an end value and starts from the property's
            // current value, so these resets are what make the views fade in and slide up.
            progressAnimation.alpha = 0f
            primaryText.alpha = 0f
            secondaryText.alpha = 0f
            val moveDistance = root.context.resources.getDimensionPixelSize(R.dimen.bottomSpacerHeight)
            primaryText.translationY = moveDistance.toFloat()
            secondaryText.translationY = moveDistance.toFloat()

            // The image fades in while both texts slide up and fade in, all started together
            val set = AnimatorSet().apply {
                // Timeline from start: image fades 100 to 200 ms; primary text fades 100 to 200 ms
                // and slides 100 to 600 ms; secondary text fades 100 to 300 ms and slides 200 to
                // 700 ms, so the set ends at 700 ms.
                playTogether(
                    ObjectAnimator.ofFloat(progressAnimation, View.ALPHA, 1f).apply {
                        duration = 100L
                        startDelay = 100L
                        interpolator = linearInterpolator
                    },
                    ObjectAnimator.ofFloat(primaryText, View.TRANSLATION_Y, 0f).apply {
                        duration = 500L
                        startDelay = 100L
                        interpolator = overshootInterpolator
                    },
                    ObjectAnimator.ofFloat(primaryText, View.ALPHA, 1f).apply {
                        duration = 100L
                        startDelay = 100L
                        interpolator = linearInterpolator
                    },
                    ObjectAnimator.ofFloat(secondaryText, View.TRANSLATION_Y, 0f).apply {
                        duration = 500L
                        startDelay = 200L
                        interpolator = overshootInterpolator
                    },
                    ObjectAnimator.ofFloat(secondaryText, View.ALPHA, 1f).apply {
                        duration = 200L
                        startDelay = 100L
                        interpolator = linearInterpolator
                    }
                )
            }
            animatorSet = set
            set.start()
        }
    }
}
