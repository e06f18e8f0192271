/*
 * Session failure outcome: None, Retry with its cause, or FailAll with its cause.
 */
package com.naver.android.techfinlib.scrap.session

sealed class SessionFailure {
    object None: SessionFailure() {
        override fun toString(): String {
            return "None"
        }
    }

    /**
     * toString shows only the kind; the cause is reached through getThrowable, while FailAll's
     * toString also prints it.
     */
    class Retry(private val throwable: Throwable) : SessionFailure() {

        fun getThrowable(): Throwable = throwable
        override fun toString(): String {
            return "Retry"
        }
    }

    class FailAll(private val throwable: Throwable) : SessionFailure() {
        fun getThrowable(): Throwable = throwable
        override fun toString(): String {
            return "FailAll : reason : $throwable"
        }
    }
}
