/*
 * Carries the result of a password check and supports both kotlinx.serialization and java.io
 * serialization. The code field alone decides success, cancel or skip. Companion factories build
 * those three results with an empty secret and zero errorCount.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.entity

import java.io.Serializable

/**
 * @property errorCount 오류횟수
 */
@[kotlinx.serialization.Serializable JvmSuppressWildcards]
data class CheckPasswordV2(
    val secret: String? = null,
    val code: Int? = 0,
    val errorCount: Int? = 0,
    val failCode: String? = "",
    val message: String? = ""
) : Serializable {

    /**
     * True only when code is exactly 1000; a null code gives false.
     */
    fun isSuccess(): Boolean {
        return code == CODE_SUCCESS
    }

    fun isCanceled(): Boolean {
        return code == CODE_CANCEL
    }

    fun isSkipped(): Boolean {
        return code == CODE_SKIPPED
    }

    companion object {
        const val CODE_WRONGPWD: Int = 1001 //비밀번호 오입력
        const val CODE_WRONGPWD_EXCEED: Int = 2024 //비밀번호 오입력 초과 잠금
        const val CODE_TIMEOUT: Int = 2023 //미사용 타임 아웃
        /**
         * These hold the same numbers as CODE_WRONGPWD_EXCEED and CODE_TIMEOUT, in string form to
         * match the String type of failCode.
         */
        const val FAIL_CODE_WRONGPWD_EXCEED = "2024"
        const val FAIL_CODE_TIMEOUT = "2023"

        /**
         * These internal codes are negative, so they stay apart from the positive codes above.
         */
        internal const val CODE_NONE = -9999
        internal const val CODE_SKIPPED = -9997
        internal const val CODE_CANCEL = -9998
        internal const val CODE_SUCCESS = 1000

        fun success(): CheckPasswordV2 {
            return CheckPasswordV2(secret = "", code = CODE_SUCCESS, errorCount = 0)
        }

        fun canceled(): CheckPasswordV2 {
            return CheckPasswordV2(secret = "", code = CODE_CANCEL, errorCount = 0)
        }

        fun skipped(): CheckPasswordV2 {
            return CheckPasswordV2(secret = "", code = CODE_SKIPPED, errorCount = 0)
        }
    }

}
