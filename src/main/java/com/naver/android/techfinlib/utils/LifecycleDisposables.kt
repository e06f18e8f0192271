package com.naver.android.techfinlib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Lifecycle 에 바인딩된 disposable 의 생명주기
 */
internal class LifecycleDisposables: LifecycleObserver {
    private var disposables: CompositeDisposable? = null
    /**
     * Ignored while no composite exists: before a CREATED bind or ON_CREATE, and after dispose.
     */
    fun add(disposable: Disposable) {
        disposables?.add(disposable)
    }

    fun bind(lifecycle: Lifecycle) {
        release()
        // A lifecycle not yet CREATED gets its composite from onCreate instead.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            disposables = CompositeDisposable()
        }
        lifecycle.addObserver(this)
    }

    /**
     * clear keeps the composite for later add calls. dispose drops it, so add does nothing until
     * it is recreated.
     */
    fun clear() {
        disposables?.clear()
    }

    fun release() {
        dispose()
    }

    fun dispose() {
        disposables?.dispose()
        disposables = null
    }

    /**
     * 이전에 bind 된 lifecycle 이 살아있을수도 있으므로 CREATED 때 disposables 를 새로 만들어준다
     * 이전에 disposables 를 정리해야할 필요가 있을수 있으므로 dispose 시켜준다.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (disposables != null) {
            dispose()
        }
        disposables = CompositeDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dispose()
    }
}
