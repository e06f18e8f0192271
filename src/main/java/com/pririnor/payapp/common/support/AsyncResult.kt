/*
 * Models an async outcome as a value, a loading marker or a throwable, and converts a Kotlin
 * Result into it.
 */
package com.pririnor.payapp.common.support

sealed class AsyncResult<out T> {

  class Success<out T>(val value: T) : AsyncResult<T>()

  object Loading : AsyncResult<Nothing>()

  class Failure(val throwable: Throwable) : AsyncResult<Nothing>()

  companion object {

    fun <T> fromResult(result: Result<T>): AsyncResult<T> {
      val throwable = result.exceptionOrNull()
      return if (throwable != null) {
        Failure(throwable)
      } else {
        // getOrThrow cannot throw here, because a null exception means the Result succeeded.
        Success(result.getOrThrow())
      }
    }
  }
}
