package disposable

/**
 * Collects disposables to dispose them together; after [dispose] the set is empty and can be
 * filled again.
 */
class PayDisposableSet {
    private val disposables = mutableSetOf<Disposable>()

    /** A null entry (a subscription that was never started) is skipped. */
    fun add(disposable: Disposable?) {
        if (disposable != null) disposables.add(disposable)
    }

    fun dispose() {
        disposables.filterNot { it.isDisposed() }.forEach { it.dispose() }
        disposables.clear()
    }
}
