/*
 * Callback with no arguments that signals an operation has finished.
 */
package com.naver.android.techfinlib.nativeapi.myasset

interface CompletionListener {
    fun onComplete()
}
