package com.pririnor.welritec.auth.core.domain.entity

import kotlinx.serialization.Serializable

/**
 * Usable by both kotlinx serialization and Java serialization; fields missing from decoded input
 * take the defaults below.
 */
@Serializable
data class CheckPasswordV2(
    val secret: String? = null,
    val code: Int? = 0,
    val errorCount: Int? = 0,
    val failCode: String? = "",
    val message: String? = ""
) : java.io.Serializable {
    companion object {
        const val CODE_SUCCESS = 1000
        const val CODE_WRONGPWD = 1001

        /**
         * Fail codes are strings matched against failCode, kept apart from the integer code
         * values.
         */
        const val FAIL_CODE_TIMEOUT = "2023" // 타임아웃
        const val FAIL_CODE_PWRESET_REQUIRED = "2013"
        const val FAIL_CODE_WRONGPWD_EXCEED  = "2024"
        const val MAX_WRONG_PASSWORD = 5 // 비밀번호 오류 허용 최대 횟수

        /**
         * Negative codes lie outside the 1000-range values, so they cannot collide with them.
         */
        const val CODE_NONE = -9999
        /** 인증 취소*/
        const val CODE_CANCEL = -9998
        /** 비밀번호 재설정 필요*/
        const val CODE_PWD_RESET_REQUIRED = -9996
        /** Skip 처리*/
        const val CODE_SKIPPED = -9997
        /** 비밀번호 N회 틀린 경우 팝업 강제 닫기*/
        const val CODE_WRONG_PWD_NTH_CLOSE = -9992
        /** 비밀번호 N회 틀린 경우 팝업에서 취소버튼 클릭*/
        const val CODE_WRONG_PWD_NTH_CANCEL = -9993
        /** 비밀번호 5회 틀린 경우 팝업 강제 닫기*/
        const val CODE_WRONG_PWD_EXCEED_CLOSE = -9994
        /** 비밀번호 5회 틀린 경우 팝업에서 취소버튼 클릭*/
        const val CODE_WRONG_PWD_EXCEED_CANCEL = -9995

        /**
         * Factories set only secret and code; errorCount, failCode and message keep their
         * defaults.
         */
        fun successValue() = CheckPasswordV2(secret = "", code = CODE_SUCCESS)
        /** 인증 취소*/
        fun cancelValue() = CheckPasswordV2(secret = "", code = CODE_CANCEL)
        /** 비밀번호 재설정 필요*/
        fun pwdResetRequiredValue() = CheckPasswordV2(secret = "", code = CODE_PWD_RESET_REQUIRED)
        /** Skip 처리*/
        fun skippedValue() = CheckPasswordV2(secret = "", code = CODE_SKIPPED)
        /** 비밀번호 N회 틀린 경우 팝업 강제 닫기*/
        fun wrongPwdNthCloseValue() = CheckPasswordV2(secret = "", code = CODE_WRONG_PWD_NTH_CLOSE)
        /** 비밀번호 N회 틀린 경우 팝업에서 취소버튼 클릭*/
        fun wrongPwdNthCancelValue() = CheckPasswordV2(secret = "", code = CODE_WRONG_PWD_NTH_CANCEL)
        /** 비밀번호 5회 틀린 경우 팝업 강제 닫기*/
        fun wrongPwdExceedCloseValue() = CheckPasswordV2(secret = "", code = CODE_WRONG_PWD_EXCEED_CLOSE)
        /** 비밀번호 5회 틀린 경우 팝업에서 취소버튼 클릭*/
        fun wrongPwdExceedCancelValue() = CheckPasswordV2(secret = "", code = CODE_WRONG_PWD_EXCEED_CANCEL)
    }
    /**
     * A null code never matches any of these states.
     */
    fun isSuccess(): Boolean = code != null && code == CODE_SUCCESS
    /**
     * True when failCode is "2024" or errorCount is exactly MAX_WRONG_PASSWORD; an errorCount
     * above 5 does not match, and code is not checked.
     */
    fun isWrongPwdExceed(): Boolean =
        failCode == FAIL_CODE_WRONGPWD_EXCEED || (errorCount != null && errorCount == MAX_WRONG_PASSWORD)

    fun isPwdResetRequired(): Boolean = code != null && code == CODE_PWD_RESET_REQUIRED
    fun isSkipped(): Boolean = code != null && code == CODE_SKIPPED
    fun isCanceled(): Boolean = code != null && code == CODE_CANCEL
    fun isWrongPwdNthClose(): Boolean = code != null && code == CODE_WRONG_PWD_NTH_CLOSE
    fun isWrongPwdNthCancel(): Boolean = code != null && code == CODE_WRONG_PWD_NTH_CANCEL
    fun isWrongPwdExceedClose(): Boolean = code != null && code == CODE_WRONG_PWD_EXCEED_CLOSE
    fun isWrongPwdExceedCancel(): Boolean = code != null && code == CODE_WRONG_PWD_EXCEED_CANCEL
}
