package velsatro

/**
 * 더치페이 요청 정보.
 *
 * @property message 더치페이 요청 메시지
 * @property bankCode 더치페이 요청자가 금액을 수금할 은행 코드
 * @property accountNo 더치페이 요청자가 금액을 수금할 은행 계좌 번호
 * @property totalAmount 더치페이 요청 총 정산 금액
 * @property sessionKey 더치페이 요청 세션 키
 * @property participants 더치페이 요청 참가자 목록
 * */
data class VelsaTroRequest(
    val message: VelsaTroMessage,
    val bankCode: String,
    val accountNo: String,
    val totalAmount: Long,
    val sessionKey: String,
    val participants: List<VelsaTroFriendAmount>
)
