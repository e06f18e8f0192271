package disposable

/**
 * Something running (a job, a timer, a socket) that its owner stops explicitly.
 */
interface Disposable {
    fun dispose()

    fun isDisposed(): Boolean
}
