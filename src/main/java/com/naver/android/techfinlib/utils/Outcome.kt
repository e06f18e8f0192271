/*
 * Models an operation's state as idle, loading, succeeded with a value, or failed with a
 * throwable. fromResult maps a Kotlin Result onto the last two states, and the is-checks let
 * callers test the state without a when.
 */
package com.naver.android.techfinlib.utils

sealed class Outcome<out T> {
    object Idle : Outcome<Nothing>()

    object Loading : Outcome<Nothing>()

    class Success<out T>(val value: T) : Outcome<T>()

    class Failure(val throwable: Throwable) : Outcome<Nothing>()

    companion object OutcomeFactory {
        fun <T> success(value: T): Success<T> = Success(value)

        fun failure(throwable: Throwable): Failure = Failure(throwable)

        fun <T> fromResult(result: Result<T>): Outcome<T> = result.fold(
            onSuccess = { success(it) },
            onFailure = { failure(it) },
        )
    }

    fun isLoading(): Boolean = this is Loading
    fun isSuccess(): Boolean = this is Success
    fun isFailure(): Boolean = this is Failure
}
