package com.naver.android.techfinlib

/**
 * Initialized and InitFailed are terminal; NotStarted and Initializing are not.
 */
internal sealed class InitState(val isTerminalState: Boolean = false) {
    object NotStarted : InitState()
    object Initializing : InitState()
    object Initialized : InitState(true)
    data class InitFailed(val throwable: Throwable) : InitState(true)
}
