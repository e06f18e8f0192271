/*
 * Caches one signing check for the process: isSigningValid runs checkSigning on its first call,
 * records its duration in lastDurationMs, and returns the stored value after that. setResult
 * changes result without setting resultCached, so an uncached value it writes is replaced on the
 * next isSigningValid call.
 */
package com.naver.android.techfinlib

import com.naver.android.techfinlib.common.SettingsHolder
import logging.Logger

object SigningCheck {
    private val TAG = SigningCheck::class.java.simpleName
    @JvmField var result = false
    @JvmField var resultCached = false

    fun setResult(value: Boolean) {
        result = value
    }

    /**
     * 마지막 사이닝체크 소요시간 (ms)
     */
    @JvmField var lastDurationMs = 0L

    fun getLastDurationMs(): Long {
        return lastDurationMs
    }

    fun setLastDurationMs(value: Long) {
        lastDurationMs = value
    }

    /**
     * 마지막 사이닝체크 결과
     * @return 결과
     */
    fun isSigningValid(): Boolean {
        if (!resultCached) {
            Logger.log(TAG,"사이닝체크시작")
            val start = System.currentTimeMillis()
            result = checkSigning()
            lastDurationMs = System.currentTimeMillis() - start
            resultCached = true
        }
        return result
    }

    fun checkSigning(): Boolean {

        try {
            // A null provider or any Throwable gives false.
            return SettingsHolder.provider?.isEnabled ?: false
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return false
    }

}
