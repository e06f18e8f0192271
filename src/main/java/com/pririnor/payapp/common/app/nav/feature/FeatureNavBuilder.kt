/*
 * Describes one step of a navigation chain, where subclasses supply the route, the arguments and a
 * parent. toNavEvent turns the step into a FeatureNavEvent linked to its successor.
 */
package com.pririnor.payapp.common.app.nav.feature

import android.os.Bundle

abstract class FeatureNavBuilder {
    protected val finishTasks: MutableList<NavFinishTask> = mutableListOf()

    internal abstract val route: String

    internal abstract val parent: FeatureNavBuilder?

    internal val isRootBuilder: Boolean
        get() = parent == null

    fun addFinishTask(finishTask: NavFinishTask): FeatureNavBuilder {
        finishTasks.add(finishTask)
        return this
    }

    open val arguments: Bundle
        get() = Bundle.EMPTY

    /**
     * toList copies the finish tasks, so tasks added after this call do not appear in the returned
     * event.
     */
    fun toNavEvent(next: FeatureNavEvent?): FeatureNavEvent {
        return FeatureNavEvent(
            name = route,
            args = arguments,
            root = isRootBuilder,
            finishTasks = finishTasks.toList(),
            next = next
        )
    }
}
