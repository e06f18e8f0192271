/*
 * Registers itself on the application when installed and turns each activity lifecycle step,
 * except saving state, into a ui.lifecycle breadcrumb naming the activity class and the step.
 * close unregisters and drops the sink.
 */
package bootstrap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import telemetry.Breadcrumb
import telemetry.BreadcrumbSink
import telemetry.Integration
import java.io.Closeable

/**
 * Adds a breadcrumb for each lifecycle step of the app's activities.
 */
class ActivityCallbacks(context: Context) : Integration, Closeable, Application.ActivityLifecycleCallbacks {
    /**
     * Null when the application context is not an Application; install and close then register
     * nothing.
     */
    private val application = context.applicationContext as? Application
    private var hub: BreadcrumbSink? = null

    /**
     * The sink is set before registering, so the first callback already finds it.
     */
    override fun install(hub: BreadcrumbSink) {
        this.hub = hub
        application?.registerActivityLifecycleCallbacks(this)
    }

    override fun close() {
        application?.unregisterActivityLifecycleCallbacks(this)
        hub = null
    }

    private fun add(activity: Activity, state: String) {
        hub?.addBreadcrumb(
            Breadcrumb("ui.lifecycle", "navigation", mapOf("screen" to activity.javaClass.simpleName, "state" to state))
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = add(activity, "created")

    override fun onActivityStarted(activity: Activity) = add(activity, "started")

    override fun onActivityResumed(activity: Activity) = add(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = add(activity, "paused")

    override fun onActivityStopped(activity: Activity) = add(activity, "stopped")

    /**
     * Saving state adds no breadcrumb.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = add(activity, "destroyed")
}
