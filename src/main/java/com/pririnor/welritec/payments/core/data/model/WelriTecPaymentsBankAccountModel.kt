package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails when any field without a default is missing; the five String fields with
 * defaults, such as nickNm, become empty when absent.
 */
@Serializable
data class WelriTecPaymentsBankAccountModel(
    val acctKey: Long, // 계좌 대표 키
    val bnkCd: String, // 지급 은행 코드
    val bnkNm: String, // 지급 은행 명
    val bnkType: String, // 은행 코드 타입
    val maskAcctNo: String, // 지급계좌번호
    val acctNo: String, // 계좌번호
    val regCmplTime: String, // 계좌 등록완료 시간
    val isChkCard: Boolean, // 체크카드 계좌 여부
    val isPlAccount: Boolean, // 페이락계좌 여부
    val nickNm: String = "", // 별칭정보
    val rank: Int, // 계좌 순번
    val payBnkbCd: String = "", // 지급계좌 은행코드
    val payBnkbNm: String = "", // 지급 은행명
    val isPayable: Boolean, // 이체가능계좌 여부
    val isOpenBankAccount: Boolean, // 오픈뱅킹계좌 여부
    val isCmplAml: Boolean, // 본인 보유 계좌 여부
    val isSelected: Boolean, // 선택여부

    val bankAccName: String = "", // 은행명 + 계좌 별명
    val bankImageUrl: String = "" // 은행 로고
)
