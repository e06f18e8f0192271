/*
 * Starts coroutines and continuations through their interceptor with cancellable resumption. Any
 * exception thrown while starting or dispatching goes to handleFatalException, which both fails
 * the given completion and rethrows. So a caller that awaits the completion sees the failure, and
 * so does the code that called the starter.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes [completion] with the failure and rethrows it.
 * A [DispatchException] is unwrapped to its cause first.
 */
internal fun handleFatalException(completion: Continuation<*>, exception: Throwable) {
    var exception = exception

    // The dispatch wrapper is removed, so both the completion and the caller get the underlying
    // cause rather than the wrapper.
    if (exception is DispatchException) exception = exception.cause!!

    // The completion is failed first so anything awaiting it finishes; the rethrow then reports
    // the same exception to the caller.
    completion.resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Runs [block] and hands any exception it throws to [handleFatalException].
 */
internal inline fun runCatchingFatal(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        handleFatalException(completion, e)
    }
}

/**
 * Dispatches an existing Unit continuation with Unit, but reports failures to fatalCompletion
 * rather than to the continuation itself.
 */
internal fun Continuation<Unit>.startContinuationCancellable(fatalCompletion: Continuation<*>) {
    runCatchingFatal(fatalCompletion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

@InternalCoroutinesApi
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    runCatchingFatal(completion) {
        // The coroutine is built without running, wrapped by the dispatcher from the completion's
        // context, then started by resuming it with Unit.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }

internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>) =
    runCatchingFatal(completion) {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
