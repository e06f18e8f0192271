/*
 * Ties an activity's window to the full-brightness state of a view model scoped to that activity.
 * Each bind fetches that view model, may add one brightness request, and collects its state flow
 * in the activity's lifecycle scope. A true value keeps the screen on and sets a window brightness
 * override of at least 0.8. A false value removes both. The activity is held only until its
 * destroy event, after which state changes no longer touch any window.
 */
package com.pririnor.payapp.common.brightness

import android.provider.Settings
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScreenFullBrightnessHost @Inject constructor() : LifecycleObserver {
    private var hostActivity: ComponentActivity? = null
    private var viewModel: ScreenFullBrightnessViewModel? = null
    private var bindJob: Job? = null

    /**
     * The view model comes from the activity's own store, so every host bound to the same activity
     * shares one request count.
     */
    fun bind(activity: ComponentActivity, defaultFullBrightness: Boolean = false) {
        val screenViewModel =
            ViewModelProvider(activity).get(ScreenFullBrightnessViewModel::class.java)
        hostActivity = activity
        // A recreated activity keeps its view model, and with it the request of its first bind.
        if (defaultFullBrightness && activity.lastNonConfigurationInstance == null) {
            screenViewModel.requestFullBrightness()
        }
        viewModel = screenViewModel
        // Registered so that the destroy event releases the activity reference held in
        // hostActivity.
        activity.lifecycle.addObserver(this)

        bindJob =
            activity.lifecycleScope.launch {
                // A StateFlow hands over its current value at once, so the first collection sets
                // or clears the override immediately. With a false state, the window is cleared
                // even if nothing had set it.
                screenViewModel.fullBrightnessFlow.collect { isFullBrightness ->
                    if (isFullBrightness) {
                        applyFullBrightness()
                    } else {
                        clearFullBrightness()
                    }
                }
            }
    }

    /**
     * Converts the system setting, read as 0 to 255, to the window's 0 to 1 scale, so 128 gives
     * about 0.50. A missing activity or a failed read gives 0.
     */
    private fun readSystemBrightness(): Float {
        val currentHostActivity = hostActivity ?: return 0f
        return runCatching {
            Settings.System.getInt(
                currentHostActivity.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            ) / 255f
        }.getOrDefault(0f)
    }

    private fun applyFullBrightness() {
        hostActivity?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Raised to at least MIN_BRIGHTNESS, so a system value of 0.5 or a failed read becomes
            // 0.8, while 255 stays 1.0.
            val initialValue = readSystemBrightness().coerceAtLeast(MIN_BRIGHTNESS)
            // Assigning attributes back is what makes the window apply the changed brightness.
            attributes = attributes.also {
                it.screenBrightness = initialValue
            }
        }
    }

    private fun clearFullBrightness() {
        hostActivity?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            attributes = attributes.also {
                // BRIGHTNESS_OVERRIDE_NONE returns brightness control to the system setting.
                it.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After this, collected values find no window and change nothing.
        hostActivity = null
    }

    companion object {
        private const val MIN_BRIGHTNESS = 0.8f
    }
}
