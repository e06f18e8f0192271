package payapp.auth

import com.pririnor.payapp.core.auth.jalsano.domain.entity.MemberAgeCategory

/**
 * 페이 멤버 상태 정보
 *
 * @property resultCode 결과 코드
 * @property memberStatusCode 멤버 상태 정보를 나타내는 코드
 * @property memberAgeCategory 멤버 연령 카테고리
 * @property exceptionMessage 예외 발생 시 메시지
 * @property url URL
 */
data class PayMemberStatus(
    val resultCode: String,
    val memberStatusCode: String = "",
    val memberAgeCategory: MemberAgeCategory = MemberAgeCategory.ADULT,
    val exceptionMessage: String = "",
    val url: String = ""
)
