package com.naver.android.techfinlib

/**
 * 더이상 사용하지 않는 객체를 명시적으로 해제하는 인터페이스
 *
 * @see DisposableBag
 */
interface Disposable {
    /**
     * DisposableBag calls dispose() only while isDisposed() returns false.
     */
    fun isDisposed(): Boolean
    fun dispose()
}
