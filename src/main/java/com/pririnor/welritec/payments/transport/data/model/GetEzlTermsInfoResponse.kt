package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

/**
 * 약관 정보 조회 응답 모델
 *
 * @param zalbenixAgreeDataList 약관 DATA 배열
 * @param marketSeq MARKET_SEQ
 * @param mchtNo 가맹점 번호
 * @param pageNum 페이지 번호
 */
@Serializable
data class GetEzlTermsInfoResponse(
    val zalbenixAgreeDataList: List<GetEzlAgreeData> = emptyList(),
    val marketSeq: String = "",
    val mchtNo: String = "",
    val pageNum: String = "",
)
