/*
 * Applies a screen's soft input mode to a window while its lifecycle is resumed, and restores the
 * earlier mode on pause. Registration happens only through observe. onResume saves the current
 * mode before replacing it, and onPause restores that mode once and then clears it.
 */
package com.naver.android.techfinlib.utils

import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * SoftInputModeController
 *
 * @param window softInputMode 를 변경할 Window
 * @param softInputMode SoftInputModeController 를 사용하는 화면의 WindowManager.LayoutParams#softInputMode
 */
class SoftInputModeController(
    private val window: Window?,
    private val softInputMode: Int
) : LifecycleObserver {
    private var savedSoftInputMode: Int? = null

    fun observe(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        savedSoftInputMode?.also {
            window?.setSoftInputMode(it)
            savedSoftInputMode = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // If the window is null this stores null, so the matching onPause does nothing.
        savedSoftInputMode = window?.attributes?.softInputMode
        window?.setSoftInputMode(softInputMode)
    }
}
