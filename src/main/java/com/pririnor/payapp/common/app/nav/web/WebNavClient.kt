package com.pririnor.payapp.common.app.nav.web

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.support.MainThreadPoster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Links a fragment to the nearest NavHost above it. It reconnects on every resume and drops the
 * link on pause.
 */
class WebNavClient {

    private lateinit var webNavHost: NavHost

    private val hostConnectionHolder = HostConnectionHolder()

    // 5. NavHost에서 생성된 HostConnection. NavClient와 NavHost의 연결을 담당한다.
    private var connection: WebNavHostConnection? = null

    private var scope: CoroutineScope? = null

    private var state: WebNavState = WebNavState.InitialState

    // 1-1. WebNavState를 갱신하고, 연결된 host에 전달한다.
    internal fun updateState(webNavState: WebNavState) {
        // Equal states are skipped, so the host hears only real changes. Navigatable is a data
        // class, so equality compares its four flags.
        if (state == webNavState) {
            return
        }
        state = webNavState
        connection?.updateState(webNavState)
    }

    private val listeners = mutableSetOf<NavEventListener>()

    fun interface NavEventListener {

        fun onEvent(webNavEvent: WebNavEvent)
    }

    fun addListener(listener: NavEventListener) {
        listeners += listener
    }

    fun removeListener(listener: NavEventListener) {
        listeners -= listener
    }

    // 2. fragment를 매개변수로 받아 UI 계층에서 host를 자동으로 찾아 연결한다.
    fun attach(fragment: Fragment) {

        // 1. parentFragment를 따라 올라가며 NavHost를 찾고, 없으면 activity에서 찾아본다.
        var resolvedHost: NavHost? = null
        // The search starts at the parent, so a fragment that is itself a NavHost still attaches
        // to an outer host. The nearest NavHost fragment is chosen before the activity.
        var parent = fragment.parentFragment
        while (parent != null) {
            resolvedHost = parent as? NavHost
            if (resolvedHost != null) {
                break
            }
            parent = parent.parentFragment
        }
        if (resolvedHost == null) {
            resolvedHost = fragment.activity as? NavHost
        }

        // 2. host가 NavHost를 구현했는지 확인한다. 구현하지 않았으면 attach시에 에러 발생한다.
        webNavHost = resolvedHost ?: error("Can not find NavHost in the UI Hierarchy.")

        // 3. lifecycleObserver 등록으로 pause, resume, destroy에 따라 navhost와 연결한다.
        fragment.lifecycle.addObserver(lifecycleObserver)

        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleObserver.onResume()
        }
    }

    inner class NavLifecycleObserver : LifecycleObserver {

        /**
         * 3-1. resume 시점에 이전 연결의 상태를 확인한 뒤,
         *   1. 기존 host와의 연결을 끊고,
         *   2. 새로운 connection을 생성하여 host로부터 이벤트를 받는다.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // The previous connection must be checked before connect() replaces it. The holder is
            // cleared after the check, so DISCARD fires at most once per pause and resume.
            hostConnectionHolder.onStateChanged(currentState()) {
                // 이전 HostConnection의 연결이 끊어졌고 현재 상태가 Navigatable이면 DISCARD 이벤트를 전달한다.
                listeners.forEach { listener -> listener.onEvent(WebNavEvent.DISCARD) }
            }
            MainThreadPoster.execute { connect() }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            MainThreadPoster.execute { disconnect() }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // Listeners are dropped with the fragment and are not carried to a later attach.
            listeners.clear()
        }
    }

    private val lifecycleObserver = NavLifecycleObserver()

    fun currentState() = state

    // The feature-nav events of the page: handled once each, and only while the page is shown.
    private var visible = false
    private val handledEvents = mutableListOf<FeatureNavEvent>()
    private var rootNavigator: FeatureNavigator? = null

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun shouldHandle(event: FeatureNavEvent): Boolean = visible && handledEvents.none { it === event }

    /** A root event ends its chain at this page. */
    fun isRootEvent(event: FeatureNavEvent): Boolean = event.root

    /** The navigator of the recorded events; a root event is the home's to consume, not the page's. */
    fun bindNavigator(featureNavigator: FeatureNavigator, isRootEvent: Boolean) {
        rootNavigator = if (isRootEvent) featureNavigator else null
    }

    fun record(event: FeatureNavEvent) {
        handledEvents.add(event)
    }

    private class HostConnectionHolder {

        private var connection: WebNavHostConnection? = null

        fun bind(webNavHostConnection: WebNavHostConnection?) {
            connection = webNavHostConnection
        }

        /**
         * disconnect 시점에 연결되어 있던 Connection과 현재 상태를 확인한다.
         * 이전 연결이 끊어져 있고 현재 상태가 Navigatable이면 onDetected를 호출한다.
         */
        fun onStateChanged(currentWebNavState: WebNavState, onDetected: () -> Unit) {

            connection?.run {
                if (!isConnected() && currentWebNavState is WebNavState.Navigatable) {
                    onDetected()
                }
            }

            // Cleared whether or not onDetected ran, so a stale connection is checked only once.
            connection = null
        }
    }

    /**
     * 4. host와의 연결을 끊는다.
     *
     * 끊기 전의 connection을 hostConnectionHolder에 보관하여,
     * onResume 시점에 해당 커넥션의 상태를 확인할 수 있도록 한다.
     */
    private fun disconnect() {
        // Keeps the outgoing connection so the next onResume can ask whether the host cut it while
        // paused.
        hostConnectionHolder.bind(connection)

        connection = null
        val scope = this.scope
        this.scope = null

        // Cancelling stops the collect started in connect(), so later events from the old
        // connection no longer reach listeners.
        if (scope != null) {
            scope.cancel()
        }
    }

    private fun connect() {
        // Drops any current connection and scope first, so at most one connection feeds the
        // listeners.
        disconnect()

        // Passing the current state lets a reconnect start from it instead of from InitialState.
        val connection = webNavHost.connect(state)
        this.connection = connection

        // Each connection gets its own scope, so disconnect() cancels exactly this connection's
        // collector.
        val connectionScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        this.scope = connectionScope

        connectionScope.launch {
            connection.events().collect { event ->
                listeners.forEach { listener ->
                    listener.onEvent(event)
                }
            }
        }
    }

    fun updateFromWebView(webView: NavWebView) {
        // Only an existing Navigatable state is refreshed from the WebView. While the state is
        // InitialState, calls are ignored.
        if (state !is WebNavState.Navigatable) {
            return
        }

        updateState(WebNavState.Navigatable.from(webView))
    }
}
