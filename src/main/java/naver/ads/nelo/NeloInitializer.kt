/*
 * Contract for setting up the log reporter: create takes a context, user id, breadcrumb sink and a
 * listener that receives extras and fragment lifecycle states to ignore. The getters supply
 * optional report options and a user-agent factory.
 */
package naver.ads.nelo

import android.content.Context
import android.os.Bundle
import app.device.UserAgentFactory
import com.naver.ads.inspector.lifecycleevent.FragmentLifecycleState
import telemetry.BreadcrumbSink

interface NeloInitializer {

    fun create(
        context: Context,
        userId: String,
        eventHub: BreadcrumbSink,
        initializerListener: InitializerListener
    )

    fun getNeloReportOptions(): NeloReportOptions?

    fun getUserAgentFactory(): UserAgentFactory

    interface InitializerListener {

        fun onExtras(extras: Bundle)

        fun onIgnoredFragmentStates(ignoreFragmentLifecycleStates: Set<FragmentLifecycleState>)
    }
}
