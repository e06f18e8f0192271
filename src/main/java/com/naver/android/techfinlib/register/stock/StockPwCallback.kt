/*
 * Listener hooks for a received JSON string and a verification result; both default to no-ops, so
 * implementers override only what they need.
 */
package com.naver.android.techfinlib.register.stock

interface StockPwCallback {
    fun onJsonReceived(jsonString: String) {
        //Default no-op
    }

    fun onVerifyResult(corpId: String, accId: String, accNum: String, result: Boolean) {
        //Default no-op
    }
}
