/*
 * Waits for the anchor to attach, then adds the top inset to the pay logo's top margin. On API 28+
 * that inset is the display cutout's safe inset, or the system window inset when there is no
 * cutout.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import android.os.Build
import android.view.View
import android.view.ViewGroup

/**
 * Once the view is attached, pushes the pay logo down by the status bar / display cutout height.
 */
internal class LogoTopInsetListener(
  private val anchorView: View,
  private val fragment: MpmCameraFragment
) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(view: View) {
    // Unregistering first means a later re-attach cannot add the inset to the margin a second
    // time.
    anchorView.removeOnAttachStateChangeListener(this)
    val statusBarHeight =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          view.rootWindowInsets.displayCutout?.safeInsetTop
              ?: view.rootWindowInsets.systemWindowInsetTop
        } else {
          view.rootWindowInsets.systemWindowInsetTop
        }
    fragment.binding.npayLogo.apply {
      layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin += statusBarHeight }
    }
  }
  override fun onViewDetachedFromWindow(v: View) {}
}
