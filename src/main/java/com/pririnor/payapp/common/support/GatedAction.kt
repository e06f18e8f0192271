package com.pririnor.payapp.common.support

import android.os.Handler
import android.os.Looper

// While blocked, only the latest submitted state is kept; it is delivered once unblocked.
class GatedAction<T>(val action: (T) -> Unit) {
    private var blocked = false
    private var pending: T? = null

    fun block() {
        blocked = true
    }

    fun submit(state: T) {
        if (blocked) {
            pending = state
        } else {
            pending = null
            action(state)
        }
    }

    private fun deliverPending(state: T) {
        // If blocked again before this runs, the state stays pending for the next unblock.
        if (blocked) {
            return
        }
        submit(state)
    }

    fun unblock() {
        // Delivery of the held state is posted rather than run here.
        blocked = false

        if (pending != null) {
            post { pending?.let { deliverPending(it) } }
        }
    }

    fun setOpen(open: Boolean) {
        if (open) unblock() else block()
    }

    // Runs block on the main thread's queue.
    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
