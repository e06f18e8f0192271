/*
 * Serves as a DisposableEffect result that undoes a global layout listener registration when the
 * effect leaves composition.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/**
 * 레이아웃 리스너 정리
 */
internal class LayoutListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {

    /**
     * Removal matches the exact listener instance registered.
     */
    override fun dispose() {
        // 글로벌 레이아웃 리스너 해제
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

}
