/*
 * Outcome codes for pay queries, each with a message. Zero means success, values from -100 to -300
 * are query failures, and values from -1001 to -1003 are setup failures.
 */
package com.naver.android.techfinlib.scrap

enum class PayResult(val code: Int, val message: String) {
        SUCCESS(0, "성공"),
        FAIL_NOT_LINKED_ACCOUNT(-100, "미연동 계좌 입니다."),
        FAIL_ETC(-200, "조회를 실패 하였습니다."),
        FAIL_UNSUPPORTED_DEVICE(-300, "미지원 단말입니다."),

        FAIL_SDK_INIT(-1001, "SDK 초기화에 실패 하였습니다."),
        FAIL_UNKNOWN_CORP(-1002, "미지원 금융기관 입니다."),
        FAIL_NOT_REGISTERED_LOGIN(-1003, "로그인 정보가 없습니다."),
        ;
    }
