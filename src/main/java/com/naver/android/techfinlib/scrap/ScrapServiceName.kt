/*
 * Holds Korean service and field names: account number and password, securities service, PC
 * inquiry and issue service, civil petition inquiry, and password verification.
 */
package com.naver.android.techfinlib.scrap

internal object ScrapServiceName {
    /** 계좌번호 */
    const val ACCOUNT_NUMBER = "계좌번호"
    /** 계좌비밀번호 */
    const val ACCOUNT_PASSWORD = "계좌비밀번호"

    /** 증권서비스 */
    const val CERTIFICATE_SERVICE = "증권서비스"
    /** PC조회발급서비스 */
    const val PC_INQUIRY_ISSUE_SERVICE = "PC조회발급서비스"
    /** 민원신청조회 */
    const val CIVIL_SERVICE_INQUIRY = "민원신청조회"

    /** 계좌비밀번호검증 */
    const val ACCOUNT_PASSWORD_VERIFY = "계좌비밀번호검증"
}
