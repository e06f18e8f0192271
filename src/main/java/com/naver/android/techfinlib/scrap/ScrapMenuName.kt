/*
 * Lists the Korean menu names that identify scrap operations: login and logout, account lists,
 * balances and transaction histories, card lists with billing and approval history, certificate
 * registration, account detail, security characters and withdrawable amount. The SECURE_ constants
 * hold the 수시 variants and the RESERVED_ constants the 예적금 variants. Each value is the same Korean
 * text as its doc comment.
 */
package com.naver.android.techfinlib.scrap

internal class ScrapMenuName {
    companion object {
        /** 로그인 */
        const val LOGIN = "로그인"
        /** 로그아웃 */
        const val LOGOUT = "로그아웃"
        /** 전계좌조회 */
        const val ACCOUNT_LIST = "전계좌조회"

        /** 수시전계좌조회 */
        const val SECURE_ACCOUNT_LIST = "수시전계좌조회"
        /** 수시잔액조회 */
        const val SECURE_BALANCE = "수시잔액조회"
        /** 수시거래내역조회 */
        const val SECURE_TRANSACTION_HISTORY = "수시거래내역조회"

        /** 예적금계좌조회 */
        const val RESERVED_ACCOUNT_LIST = "예적금계좌조회"
        /** 예적금거래내역조회 */
        const val RESERVED_TRANSACTION_HISTORY = "예적금거래내역조회"
        /** 카드목록조회 */
        const val CARD_LIST = "카드목록조회"
        /** 청구내역 */
        const val REQUEST_HISTORY = "청구내역"
        /** 승인내역 */
        const val APPROVAL_HISTORY = "승인내역"

        /** 인증서등록 */
        const val CERTIFICATE_REGISTER = "인증서등록"
        /** 공인인증서등록 */
        const val CORPORATE_CERTIFICATE_REGISTER = "공인인증서등록"

        /** 계좌상세조회 */
        const val ACCOUNT_DETAIL = "계좌상세조회"
        /** 거래내역조회 */
        const val TRANSACTION_HISTORY = "거래내역조회"

        /** 보안문자 */
        const val SECURITY_CHARACTERS = "보안문자"

        /** 출금가능금액조회 */
        const val WITHDRAWABLE_AMOUNT = "출금가능금액조회"
    }
}
