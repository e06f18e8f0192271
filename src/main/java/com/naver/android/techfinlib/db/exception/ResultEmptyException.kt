/*
 * Open base for the empty-result exceptions; the message defaults to empty so subclasses may omit
 * it.
 */
package com.naver.android.techfinlib.db.exception

open class ResultEmptyException(message: String = "") : RuntimeException(message)
