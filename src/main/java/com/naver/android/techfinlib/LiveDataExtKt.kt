/*
 * Observe a LiveData with a plain lambda, scoped to a fragment's viewLifecycleOwner or to the
 * receiving owner itself; the NonNull variants skip null values before calling body.
 */
package com.naver.android.techfinlib

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observation ends when the fragment's view is destroyed, not the fragment.
 */
fun <T, L : LiveData<T>> Fragment.observeInFragment(liveData: L, body: (T) -> Unit) = liveData.observe(viewLifecycleOwner) { body(it) }

fun <T, L : LiveData<T>> LifecycleOwner.observeInOwner(liveData: L, body: (T) -> Unit) = liveData.observe(this) { body(it) }

fun <T, L : LiveData<T>> Fragment.observeNonNullInFragment(liveData: L, body: (T) -> Unit) = liveData.observe(viewLifecycleOwner) {
	if (it != null) {
		body(it)
	}
}

fun <T, L : LiveData<T>> LifecycleOwner.observeNonNullInOwner(liveData: L, body: (T) -> Unit) = liveData.observe(this) {
	if (it != null) {
		body(it)
	}
}
