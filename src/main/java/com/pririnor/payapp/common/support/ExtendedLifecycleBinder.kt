package com.pririnor.payapp.common.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells a [Listener] apart the first resume of [owner] from the later ones (a page shown again).
 */
class ExtendedLifecycleBinder(private val owner: LifecycleOwner) {

    interface Listener {
        /** The owner's first resume. */
        fun onFirstResume()

        /** Each resume after the first. */
        fun updateRoutes()
    }

    fun bind(listener: Listener) {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            private var resumed = false

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> if (resumed) listener.updateRoutes() else {
                        resumed = true
                        listener.onFirstResume()
                    }
                    Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                    else -> Unit
                }
            }
        })
    }
}
