package com.naver.android.techfinlib.scrap

/** 인증 수단 */
object VerificationType {
    /**
     * Callers get the value, not the name: CAPTCHA yields "CAPTCHAR".
     */
    const val RRN = "RRN" // 주민등록번호
    const val CAPTCHA = "CAPTCHAR" // 보안문자
}
