/*
 * Immutable link in a singly linked chain of navigation steps. Each link carries a route name,
 * arguments, a root flag and its finish tasks.
 */
package com.pririnor.payapp.common.app.nav.feature

import android.os.Bundle

data class FeatureNavEvent(
    val name: String,
    val args: Bundle,
    val root: Boolean,
    val finishTasks: List<NavFinishTask>,
    val next: FeatureNavEvent?
): Iterable<FeatureNavEvent> {
    companion object {
        const val DEFAULT_NAME = "None"
    }

    val nextEvent: FeatureNavEvent? get() = next

    fun argsBundle(): Bundle = args

    val argsBundle: Bundle get() = args

    override fun iterator(): Iterator<FeatureNavEvent> {
        return FeatureNavEventIterator(this)
    }

    /**
     * Starts at the given event but never yields it: for A → B → C, iterating A yields B, then C.
     * After that, next() throws.
     */
    class FeatureNavEventIterator(private val start: FeatureNavEvent): Iterator<FeatureNavEvent> {
        var current = start

        override fun next(): FeatureNavEvent {
            val next = current.next ?: throw RuntimeException("$current does not have next node.")
            current = next
            return next
        }

        override fun hasNext(): Boolean {
            return current.next != null
        }
    }
}
