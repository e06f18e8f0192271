/*
 * Observes LiveData bound to the owner's lifecycle, passing only non-null values to the observer
 * and silently dropping nulls.
 */
package com.naver.android.techfinlib.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

internal fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, observer: (T) -> Unit) {
    liveData.observe(this, {
        it?.let(observer::invoke)
    })
}
