/*
 * Chainable callbacks that each return the Outcome unchanged and run only in the matching state.
 * onSuccess skips a null value, and onPending covers Idle and Loading.
 */
package com.naver.android.techfinlib.utils

fun <T> Outcome<T>.onFailure(action: (Throwable) -> Unit): Outcome<T> = this.also {
    if (it is Outcome.Failure) {
        action(it.throwable)
    }
}

fun <T> Outcome<T>.onSuccess(action: (T) -> Unit): Outcome<T> = this.also {
    if (it is Outcome.Success) {
        it.value?.let { value -> action(value) }
    }
}

fun <T> Outcome<T>.onPending(action: (Outcome<T>) -> Unit): Outcome<T> = this.also {
    if (!it.isSuccess() && !it.isFailure())
        action(it)
}
