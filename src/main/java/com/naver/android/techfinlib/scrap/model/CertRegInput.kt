/*
 * Shared contract so that card and default registration inputs can be handled as one type.
 */
package com.naver.android.techfinlib.scrap.model

interface CertRegInput {
    /**
     * 주민번호(또는 사업자번호)
     */
    val rrn: String
    /**
     * 인증서객체
     */
    val certInfo: LoginCert
}
