/*
 * Tracks whether the app is in the foreground by counting started activities, leaving out the
 * crash report dialog activity. When the count goes from zero to one, onForeground checks how long
 * it has been since the last foreground or background change. If that gap has reached the upload
 * timeout, it resets the session and queues a task that tells each live hub logger about the new
 * foreground start. When the count drops to zero, onBackground flushes the main logger and records
 * the time that the next onForeground measures from.
 */
package crash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.crash.CrashReportDialog
import device.getLogger
import app.flush.LogFlusher
import app.logging.NeloLogger
import reporting.SdkConfig
import session.SessionManager
import app.symelor.TrackEventQueue
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Held weakly so that tracking the latest created activity does not keep it from being
     * collected.
     */
    var currentActivity: WeakReference<Activity>? = null
    private var startedActivityCount: Int = 0
    /**
     * Zero means no foreground or background change has been seen yet in this process.
     */
    private val lastActiveTime = AtomicLong(0L)
    var crashDialogShown: Boolean = false
    val isCrashDialogShown: Boolean get() = crashDialogShown

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is CrashReportDialog) {
            this.crashDialogShown = true
        } else {
            this.currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            if (activity is CrashReportDialog) {
                getLogger().debug("onActivityStarted, ignoring CrashReportDialog")
                return
            }
            getLogger().debug("onActivityStarted")
            // Only the first start after the count was zero is a foreground change; later starts
            // while another activity is visible just raise the count.
            this.startedActivityCount++
            if (this.startedActivityCount == 1) {
                getLogger().debug("Background -> Foreground")
                this.onForeground()
            }
        } catch (t: Throwable) {
            getLogger().error("onActivityStarted error", t)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            if (activity is CrashReportDialog) {
                getLogger().debug("onActivityStopped, ignoring CrashReportDialog")
                return
            }
            getLogger().debug("onActivityStopped")
            this.startedActivityCount--
            if (this.startedActivityCount <= 0) {
                getLogger().debug("Foreground -> Background")
                this.onBackground()
            }
        } catch (t: Throwable) {
            getLogger().error("onActivityStopped error", t)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    fun onForeground() {
        val now = System.currentTimeMillis()
        val last = lastActiveTime.get()
        // Example: with a 30000 ms timeout, going to background at 100000 and back at 140000 gives
        // a 40000 ms gap, so a new session begins; the first foreground after launch never resets
        // because last is still zero.
        if (last != 0L && SdkConfig.getUploadTimeoutMs() <= now - last) {
            SessionManager.resetSession()
            TrackEventQueue.addTrackEventTask(ForegroundStartTask(now))
        }
        lastActiveTime.set(now)
        LogFlusher.requestDelayedFlush()
        LogFlusher.requestFileFlushDelayed()
    }

    fun onBackground() {
        AppLogger.flush()
        val now = System.currentTimeMillis()
        lastActiveTime.set(now)
    }

    private class ForegroundStartTask(private val timestamp: Long) : Runnable {
        override fun run() {
            try {
                val hubs = SdkConfig.getHubs()
                val it = hubs.iterator()
                while (it.hasNext()) {
                    val ref = it.next()
                    val logger: NeloLogger? = ref.get()
                    if (logger != null) {
                        logger.updateForeground(false, timestamp)
                    }
                    // Cleared weak references are dropped from the hub list so later passes skip
                    // them.
                    if (logger == null) {
                        hubs.remove(ref)
                    }
                }
            } catch (t: Throwable) {
                getLogger().warn("foregroundStart, in addTrackEventTask error", t)
            }
        }
    }
}
