/*
 * Installing stores the sink and registers for activity lifecycle; each FragmentActivity created
 * afterwards gets one shared set of fragment callbacks on its support fragment manager, removed
 * again when that activity is destroyed. Every fragment step goes through add, which drops steps
 * listed as ignored and otherwise adds a ui.fragment.lifecycle breadcrumb with the fragment class
 * and step name. Activities created before install are not followed. After close, callbacks still
 * registered on live activities find no sink and add nothing.
 */
package bootstrap

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.naver.ads.inspector.lifecycleevent.FragmentLifecycleState
import telemetry.Breadcrumb
import telemetry.BreadcrumbSink
import telemetry.Integration
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Adds a breadcrumb for each lifecycle step of the fragments of the app's activities, except the
 * steps set as ignored.
 */
class FragmentCallbacks(private val context: Application) : Integration, Closeable, Application.ActivityLifecycleCallbacks {
    /**
     * Null before install and after close; add then records nothing.
     */
    private var hub: BreadcrumbSink? = null
    /**
     * A copy-on-write set, so the callbacks can read it while another thread adds to it.
     */
    private val ignoredStates = CopyOnWriteArraySet<FragmentLifecycleState>()

    /**
     * One instance serves all fragment managers and holds no per-activity state.
     */
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) =
            add(f, FragmentLifecycleState.ATTACHED)

        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) =
            add(f, FragmentLifecycleState.CREATED)

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) =
            add(f, FragmentLifecycleState.VIEW_CREATED)

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = add(f, FragmentLifecycleState.STARTED)

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = add(f, FragmentLifecycleState.RESUMED)

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = add(f, FragmentLifecycleState.PAUSED)

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = add(f, FragmentLifecycleState.STOPPED)

        override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) =
            add(f, FragmentLifecycleState.SAVE_INSTANCE_STATE)

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) =
            add(f, FragmentLifecycleState.VIEW_DESTROYED)

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = add(f, FragmentLifecycleState.DESTROYED)

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = add(f, FragmentLifecycleState.DETACHED)
    }

    /**
     * Only adds: duplicates collapse in the set, and nothing removes a state again.
     */
    fun ignoreFragmentStates(states: Set<FragmentLifecycleState>) {
        ignoredStates.addAll(states)
    }

    private fun add(fragment: Fragment, state: FragmentLifecycleState) {
        // For example, after ignoreFragmentStates(setOf(RESUMED, PAUSED)) only those two steps are
        // dropped, for every fragment.
        if (state in ignoredStates) return
        hub?.addBreadcrumb(
            Breadcrumb("ui.fragment.lifecycle", "navigation", mapOf("screen" to fragment.javaClass.simpleName, "state" to state.name))
        )
    }

    /**
     * The sink is set before registering, so the first activity callback already finds it.
     */
    override fun install(hub: BreadcrumbSink) {
        this.hub = hub
        context.registerActivityLifecycleCallbacks(this)
    }

    override fun close() {
        context.unregisterActivityLifecycleCallbacks(this)
        hub = null
    }

    /**
     * true makes the callbacks cover child fragments too; activities that are not a
     * FragmentActivity are skipped.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    /**
     * Unregisters the same shared object from the destroyed activity's manager.
     */
    override fun onActivityDestroyed(activity: Activity) {
        (activity as? FragmentActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
