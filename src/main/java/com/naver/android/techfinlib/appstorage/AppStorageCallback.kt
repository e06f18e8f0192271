/*
 * Declares a single callback for reporting a storage result.
 */
package com.naver.android.techfinlib.appstorage

interface AppStorageCallback {
    /**
     * 처리된 결과를 전달한다.
     */
    fun onResult(tid: String, code: String, errorMsg: String, value: String)
}
