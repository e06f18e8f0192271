/*
 * Once the anchor view is attached, pushes both logos below the notch or status bar by adding the
 * top inset to their existing top margins.
 */
package com.pririnor.payapp.feature.lens.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

// 스테이터스바/노치 등의 safe area 에 따라 상단 로고의 마진값을 설정
class SafeInsetMarginListener(
    private val anchorView: View,
    private val fragment: MpmCameraFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Unregistered first because the margins are increased with +=, so a second run would add
        // the inset twice.
        anchorView.removeOnAttachStateChangeListener(this)
        val insets = view.rootWindowInsets
        val topPadding = insets.displayCutout?.safeInsetTop ?: insets.systemWindowInsetTop
        fragment.getBinding.npayLogo.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin += topPadding
            }
        }

        fragment.getBinding.bizWalletLogo.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin += topPadding
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
