package com.naver.android.techfinlib

/**
 * Initialized and Failed are terminal; NotStarted and Initializing are not.
 */
sealed class InitState(val isTerminal: Boolean = false) {
    object NotStarted : InitState()
    object Initializing : InitState()
    object Initialized : InitState(true)
    data class Failed(val error: Throwable) : InitState(true)
}
