/*
 * Registers on the application at install and passes only the start and stop of each activity to
 * ForegroundMonitor; every other lifecycle step does nothing. close unregisters.
 */
package bootstrap

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ads.bootstrap.ForegroundMonitor
import telemetry.BreadcrumbSink
import telemetry.Integration
import java.io.Closeable

/**
 * Follows the app's activities so that [ForegroundMonitor] knows whether the app is in the
 * foreground.
 */
class ApplicationCallbacks(val context: Application) : Integration, Closeable, Application.ActivityLifecycleCallbacks {

    /**
     * The sink is not kept, because this integration adds no breadcrumbs.
     */
    override fun install(hub: BreadcrumbSink) {
        context.registerActivityLifecycleCallbacks(this)
    }

    override fun close() {
        context.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * Each start and each stop is forwarded once, as it arrives.
     */
    override fun onActivityStarted(activity: Activity) = ForegroundMonitor.onActivityStarted(activity)

    override fun onActivityStopped(activity: Activity) = ForegroundMonitor.onActivityStopped(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
