/*
 * Defines the string error codes carried by scrap and job exceptions. ERROR_CODE_2, ERROR_CODE_4
 * and ERROR_CODE_5 are fixed by the session-blocked, parsing and session-environment exceptions in
 * this package.
 */
package com.naver.android.techfinlib.scrap

internal class ErrorCodes {
    companion object {
        const val NO_ERROR = "00000000"
        /** 에러코드 1 */
        const val ERROR_CODE_1 = "NF000001"
        /** 에러코드 2 */
        const val ERROR_CODE_2 = "NF000002"
        /** 에러코드 3 */
        const val ERROR_CODE_3 = "NF000003"
        /** 에러코드 4 */
        const val ERROR_CODE_4 = "NF000004"
        /** 에러코드 5 */
        const val ERROR_CODE_5 = "NF000005"
        /** 에러코드 6 */
        const val ERROR_CODE_6 = "NF000006"
        const val DEVICE_ERROR_CODE = "8000D503"
    }
}
