/*
 * Declares five coroutine dispatchers by role, which callers obtain from an implementation rather
 * than naming dispatchers directly.
 */
package app.di.factory

import kotlinx.coroutines.CoroutineDispatcher

/**
 * 코루틴 디스패처를 제공하는 추상화 계층
 */
interface DispatcherProvider {
    val mainDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
    val singleThreadDispatcher: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher
    val unconfinedDispatcher: CoroutineDispatcher
}
