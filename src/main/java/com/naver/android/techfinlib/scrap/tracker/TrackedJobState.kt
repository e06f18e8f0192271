/*
 * This is the outcome recorded for a tracked job, derived from a FinJobResult: a success, a real
 * failure, or a failure flagged as false.
 */
package com.naver.android.techfinlib.scrap.tracker

import com.naver.android.techfinlib.scrap.FinJobFail
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobSuccess
import com.naver.android.techfinlib.scrap.ScrapResultException

enum class TrackedJobState {
    SUCCESS,
    FAIL,
    FALSE_FAIL;

    /**
     * FALSE_FAIL counts as success, so only FAIL reports isSuccess as false.
     */
    val isSuccess: Boolean
        get() = this == SUCCESS || this == FALSE_FAIL

    companion object {
        fun fromResult(finJobResult: FinJobResult<*>): TrackedJobState {
            return when (finJobResult) {
                is FinJobSuccess -> SUCCESS
                is FinJobFail -> if (isFalseFail(finJobResult)) FALSE_FAIL else FAIL
            }
        }

        /**
         * Only a ScrapResultException can mark a failure as false, so any other throwable gives
         * false here and FAIL from fromResult.
         */
        fun isFalseFail(finJobFail: FinJobFail): Boolean {
            val throwable = finJobFail.throwable
            return if (throwable is ScrapResultException) {
                throwable.falseFail
            } else {
                false
            }
        }
    }
}
