/*
 * Shows or hides a progress indicator as one unit: an animation wrapper around progressView plus
 * the title and description views from the scan binding. attachLifecycle passes a Lifecycle on to
 * the wrapper's observe.
 */
package com.pririnor.welritec.recognize.idcard.ui.scan

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.idcard.support.LifecycleBoundLottieView
import app.idcard.binding.IdScanBinding

internal class ProgressController(
    private val binding: IdScanBinding,
) {
    private val animator = LifecycleBoundLottieView(binding.progressView)

    fun attachLifecycle(lifecycle: Lifecycle) {
        animator.observe(lifecycle)
    }

    fun show() {
        animator.setAnimationVisible(true)
        binding.progressTitleView.isVisible = true
        binding.progressDescView.isVisible = true
    }

    fun hide() {
        animator.setAnimationVisible(false)
        binding.progressTitleView.isVisible = false
        binding.progressDescView.isVisible = false
    }
}
