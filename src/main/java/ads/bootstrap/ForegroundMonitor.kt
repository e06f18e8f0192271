/*
 * Decides whether the app counts as in the foreground and tells registered callbacks when that
 * changes. The app is active only while the screen is on and at least one started activity is
 * visible. Activity start and stop events and screen events each recompute this through
 * updateActiveState, which notifies callbacks only when the value flips.
 */
package ads.bootstrap

import android.app.Activity
import com.naver.ads.visibility.BackgroundMonitor
import java.util.concurrent.CopyOnWriteArrayList

internal object ForegroundMonitor {
    fun onActivityStarted(activity: Activity) {
        activityCount++
        if (!visible && activityCount == 1) {
            visible = true
            updateActiveState()
        }
    }
    private val callbacks: CopyOnWriteArrayList<BackgroundMonitor.BackgroundCallback> =
        CopyOnWriteArrayList()
    private var activityCount = 0
    private var visible = false
    private var screenOn: Boolean = true
    private var active = false
    fun addCallback(callback: BackgroundMonitor.BackgroundCallback) {
        callbacks.add(callback)
    }

    private fun notifyCallbacks(isBackground: Boolean) {
        for (callback in callbacks) {
            callback.onBackgroundChanged(isBackground)
        }
    }

    /**
     * Starts as true, because the app is not active until an activity has started while the screen
     * is on.
     */
    val isBackground: Boolean get() = !active

    private fun updateActiveState() {
        val nextActive = screenOn && visible
        if (nextActive != active) {
            active = nextActive
            // Callbacks receive the background flag, which is the inverse of active.
            notifyCallbacks(!active)
        }
    }

    fun onActivityStopped(activity: Activity) {
        if (activityCount > 0) {
            activityCount--
        }
        // A stop caused by a configuration change leaves visible set. For example, on rotation the
        // count goes from 1 to 0 and back to 1 without any callback firing.
        if (visible && activityCount == 0 && !activity.isChangingConfigurations) {
            visible = false
            updateActiveState()
        }
    }

    fun removeCallback(callback: BackgroundMonitor.BackgroundCallback) {
        callbacks.remove(callback)
    }

    fun setScreenOn(screenOn: Boolean) {
        this.screenOn = screenOn
        updateActiveState()
    }
}
