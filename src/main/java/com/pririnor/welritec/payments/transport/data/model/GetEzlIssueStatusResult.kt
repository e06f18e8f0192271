package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.SerialName

/**
 * Two fields read Korean JSON keys, and every field falls back to an empty string when its key is
 * absent.
 */
@kotlinx.serialization.Serializable
/**
 * 발급 상태
 *
 * @property requireProvisionRegistration 신규동의필요여부
 * @property termsCodes 약관코드
 * @property leaveReqDtti 서비스해지요청일시
 * @property leaveReqMchtNm 서비스해지요청가맹점명
 */
data class GetEzlIssueStatusResult(
    @SerialName("신규동의필요여부")
    val requireProvisionRegistration: String = "",
    @SerialName("약관코드")
    val termsCodes: String = "",
    val leaveReqDtti: String = "",
    val leaveReqMchtNm: String = "",
)
