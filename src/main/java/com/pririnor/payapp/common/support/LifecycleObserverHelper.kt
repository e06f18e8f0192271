/*
 * Turns the lifecycle events of one owner into calls on plain callback interfaces. Each register
 * call adds its own LifecycleEventObserver to owner.lifecycle. That observer maps events to
 * callbacks and, on ON_DESTROY, calls the destroy callback and then removes itself. As androidx
 * lifecycles do for any late observer, registering after the owner has moved on first replays the
 * missed events. For example, registering while resumed calls onCreate, onStart and onResume at
 * once.
 */
package com.pririnor.payapp.common.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards the lifecycle events of [owner] to plain callbacks, so a class can react to them without
 * being a lifecycle observer itself.
 */
class LifecycleObserverHelper(private val owner: LifecycleOwner) {

    /**
     * Every method has an empty body, so an implementer overrides only the events it needs.
     */
    interface LifecycleCallbacks {
        fun onCreate() {}
        fun onStart() {}
        fun onResume() {}
        fun onPause() {}
        fun onStop() {}
        fun onDestroy() {}
    }

    /**
     * For a screen that is shown and hidden while it lives, such as a tab: visible while resumed.
     */
    interface VisibilityCallbacks {
        fun onVisible() {}
        fun onHidden() {}
        fun onDestroyed() {}
    }

    /**
     * Only three events are mapped; ON_CREATE, ON_START and ON_STOP fall to else. Registering the
     * same callbacks twice adds two observers, so each callback then runs twice per event.
     */
    fun register(callbacks: VisibilityCallbacks) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> callbacks.onVisible()
                    Lifecycle.Event.ON_PAUSE -> callbacks.onHidden()
                    Lifecycle.Event.ON_DESTROY -> {
                        callbacks.onDestroyed()
                        source.lifecycle.removeObserver(this)
                    }
                    else -> Unit
                }
            }
        })
    }

    fun register(callbacks: LifecycleCallbacks) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> callbacks.onCreate()
                    Lifecycle.Event.ON_START -> callbacks.onStart()
                    Lifecycle.Event.ON_RESUME -> callbacks.onResume()
                    Lifecycle.Event.ON_PAUSE -> callbacks.onPause()
                    Lifecycle.Event.ON_STOP -> callbacks.onStop()
                    Lifecycle.Event.ON_DESTROY -> {
                        callbacks.onDestroy()
                        source.lifecycle.removeObserver(this)
                    }
                    else -> Unit
                }
            }
        })
    }
}
