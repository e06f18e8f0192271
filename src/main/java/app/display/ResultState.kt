/*
 * Models UI state as idle, loading, done, or failed with a throwable.
 */
package app.display

/**
 * ui 상태 관리
 *
 */

sealed class ResultState {
    object Idle : ResultState()
    object Loading : ResultState()
    object Done : ResultState()
    data class Error(val throwable: Throwable) : ResultState()
}
