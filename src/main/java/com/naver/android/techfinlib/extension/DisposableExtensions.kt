/*
 * Registers a Disposable in a LifecycleDisposables bag and returns the same Disposable, so calls
 * can be chained.
 */
package com.naver.android.techfinlib.extension

import com.naver.android.techfinlib.utils.LifecycleDisposables
import io.reactivex.disposables.Disposable

internal fun Disposable.addToAutoDisposeBag(autoDisposeBag: LifecycleDisposables) = apply {
    autoDisposeBag.add(this)
}
