package app.payment.model

/**
 * 카드 정보 조회 요청 데이터
 * @property[cid] CID
 * @property[referrer] referrer
 */

data class GetNPayCardListRequest(val cid: String, val referrer: String)
