package feature.membership.model

/**
 * 펼쳐진 멤버십 정보를 담는 데이터 클래스
 * 
 * @param membershipSeq 펼쳐진 멤버십 아이템의 시퀀스 번호
 * @param needScroll 펼쳐질 때 스크롤 이벤트 발동 여부
 */
data class ExpandedMembershipInfo(
    val membershipSeq: Long?,
    val needScroll: Boolean = false,
)
