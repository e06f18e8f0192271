/*
 * Adapts MotionLayout's transition listener to two abstract hooks: each progress change is logged
 * and passed on, and the start of a transition calls onMotionFinished with the layout.
 */
package app.motion.listener

import androidx.constraintlayout.motion.widget.MotionLayout
import logging.Logger

abstract class MotionProgressListener: MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        onMotionFinished(motionLayout)
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int,
        position: Float
    ) {
        Logger.log("onTransitionChange: $position")
        // position runs from 0 at the start state to 1 at the end state.
        onProgressUpdated(position)
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
        // no-op
    }

    abstract fun onProgressUpdated(currentValue: Float)
    abstract fun onMotionFinished(motionLayout: MotionLayout)
}
