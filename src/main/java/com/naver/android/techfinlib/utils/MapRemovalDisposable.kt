/*
 * Ties disposal to one map entry: dispose removes the key, and a missing key counts as disposed.
 */
package com.naver.android.techfinlib.utils

import io.reactivex.disposables.Disposable

internal class MapRemovalDisposable(
    val callbacks: MutableMap<String, *>,
    val key: String
): Disposable {
    override fun isDisposed(): Boolean = key !in callbacks

    override fun dispose() {
        if (isDisposed()) return
        callbacks.remove(key)
    }
}
