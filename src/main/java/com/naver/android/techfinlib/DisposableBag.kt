package com.naver.android.techfinlib

/**
 * Disposable 객체를 가방에 넣고 한꺼번에 dispose 처리합니다. 외부에서 사용하지 않고 내부에서만 사용
 *
 * @see Disposable
 */
class DisposableBag {

    private val disposables: MutableList<Disposable> = mutableListOf()

    fun addDisposable(disposable: Disposable) {
        disposables += disposable
    }

    /**
     * Skips items already disposed, then empties the bag, so a second call does nothing until new
     * items are added.
     */
    fun disposeAll() {
        disposables.forEach {
            if(!it.isDisposed()) {
                it.dispose()
            }
        }
        disposables.clear()
    }
}
