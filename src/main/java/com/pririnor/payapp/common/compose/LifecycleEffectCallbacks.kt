package com.pririnor.payapp.common.compose

/**
 * [ExtendedLifecycleResumedEffect]에서 사용할 콜백을 관리하는 클래스임.
 */
internal class LifecycleEffectCallbacks {
    /**
     * The setters are private, so the set functions are the only way in. A later call overwrites
     * an earlier one, and the OrNull variants can clear a callback.
     */
    var onResume: (() -> Unit)? = null
        private set
    var onPause: (() -> Unit)? = null
        private set

    fun setOnResume(block: () -> Unit) {
        this.onResume = block
    }

    fun setOnPause(block: () -> Unit) {
        this.onPause = block
    }

    /** The block [ExtendedLifecycleResumedEffect] runs on resume (same as [setOnResume]). */
    fun onResume(block: () -> Unit) = setOnResume(block)

    /** The block run on pause (same as [setOnPause]). */
    fun onPause(block: () -> Unit) = setOnPause(block)

    fun setOnResumeOrNull(block: (() -> Unit)?) {
        this.onResume = block
    }

    fun setOnPauseOrNull(block: (() -> Unit)?) {
        this.onPause = block
    }
}
