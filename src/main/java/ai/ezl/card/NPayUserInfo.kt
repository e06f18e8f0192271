package ai.ezl.card

import com.pririnor.welritec.payments.transport.domain.entity.TransportCardDiscountType

/**
 * 사용자 정보를 담는 데이터 클래스
 *
 * 암호화된 회원번호와 CI, 기본 신상 정보, 성인 여부 및 권장 할인 유형을 제공합니다.
 */
data class NPayUserInfo(
  val encryptedPayMemberNo: String,           // 암호화된 회원번호
  val encryptedCi: String,                    // 암호화된 사용자 식별번호(CI)
  val name: String,                           // 사용자 이름
  val gender: String,                         // 성별
  val birthday: String,                       // 생년월일
  val isAdult: Boolean,                       // 성인 여부
  val suggestDiscountType: TransportCardDiscountType // 권장 할인 유형
) {
  /**
   * As a data class, equality with this single shared EMPTY compares all seven fields, so a copy
   * with any field changed no longer matches it.
   */
  companion object {
    // 모든 값이 비어 있는 기본값
    val EMPTY = NPayUserInfo(
      encryptedPayMemberNo = "",
      encryptedCi = "",
      name = "",
      gender = "",
      birthday = "",
      isAdult = false,
      suggestDiscountType = TransportCardDiscountType.UNKNOWN
    )
  }
}
