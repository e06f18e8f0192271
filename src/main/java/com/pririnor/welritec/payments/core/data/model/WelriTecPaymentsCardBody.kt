package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class WelriTecPaymentsCardBody(

    // 혜택카드여부
    @SerialName("benefitCardYn")
    val benefitCardYn: String = "n",

    // 혜택상품 종료일
    @SerialName("benefitFinish")
    val
    benefitFinish: String = "",

    // 혜택상품 시작일
    @SerialName("benefitInitiation")
    val
    benefitInitiation: String = "",

    // 빌링 카드 코드
    @SerialName("billingCardCode")
    val billingCardCode: String = "",

    // 카드 BIN 번호
    @SerialName("binNo")
    val binNo: String = "",

    // 카드 별칭
    @SerialName("cardAlias")
    val cardAlias: String = "",

    // 카드브랜드코드
    @SerialName("cardBrand")
    val cardBrand: String = "",

    // 카드 대분류
    @SerialName("cardCategory")
    val cardCategory: String = "",

    // 카드사 ID
    @SerialName("cardCompanyId")
    val cardCompanyId: String = "",

    // 카드사명
    @SerialName("cardCompanyName")
    val cardCompanyName: String = "",

    // 카드 이미지 URL
    @SerialName("cardImageUrl")
    val cardImageUrl: String = "",

    // 발급사 코드
    @SerialName("cardIssuerCode")
    val cardIssuerCode: String = "",

    // 발급사명
    @SerialName("cardIssuerName")
    val cardIssuerName: String = "",

    // 카드이름
    @SerialName("cardName")
    val
    cardName: String = "",

    // 카드 소유 구분
    @SerialName("cardOwnerType")
    val cardOwnerType: String = "",

    // 카드 상품 코드
    @SerialName("cardProductCode")
    val cardProductCode: String = "",

    // 카드 상품명
    @SerialName("cardProductName")
    val cardProductName: String = "",

    // 카드 종류
    @SerialName("cardType")
    val cardType: String = "",

    @SerialName("cid")
    val cid: String = "",

    // 카드 폐쇄 여부
    @SerialName("closedYn")
    val closedYn: String = "n",

    // 현대M포인트 사용가능 여부
    @SerialName("hyundaiMpointUseYn")
    val
    hyundaiMpointUseYn: String = "n",

    // 마스킹된 카드번호
    @SerialName("maskedCardNumber")
    val
    maskedCardNumber: String = "",

    // 네이버 아이디
    @SerialName("naverId")
    val naverId: String = "",

    // 네이버 아이디 번호
    @SerialName("naverIdNo")
    val naverIdNo: String = "",

    // 네이버페이 회원 번호
    @SerialName("naverPayMemberNo")
    val naverPayMemberNo: Int = 0,

    // 오프라인결제 여부
    @SerialName("offlineYn")
    val offlineYn: String = "n",

    // 최종 업데이트 날짜
    @SerialName("recentUpdateDatetime")
    val
    recentUpdateDatetime: String = "",

    // 최종 사용 날짜
    @SerialName("recentUseDatetime")
    val recentUseDatetime: String = "",

    // 등록일시
    @SerialName("registerDatetime")
    val registerDatetime: String = "",

    // 리워드 비율
    @SerialName("rewardRate")
    val rewardRate: Float = 0f,

    // 카드 사용 가능 여부
    @SerialName("valid")
    val valid: Boolean = false,

    // 오프라인 결제 상태 목록
    @SerialName("offlinePaymentStatusList")
    val offlinePaymentStatusList: List<String> = listOf(),

    // 사용 불가 카드 표시 여부 (직렬화되지 않음)
    @Transient
    val cardUnavailableMarked: Boolean = false
) {

    // These are lowercase string codes, and String equality is case-sensitive.
    companion object {

        const val CREDIT_CARD_CODE  = "crd"
        const val CHECK_CARD_CODE   = "chk"
        const val PREPAID_CARD_CODE = "pre"
        /**
         * "nfc_pre" contains "pre", so a contains() or endsWith() test for PREPAID_CARD_CODE also
         * matches this code. Compare with equality to keep the two apart.
         */
        const val NFC_PREPAID_CARD_CODE = "nfc_pre"
    }
}
