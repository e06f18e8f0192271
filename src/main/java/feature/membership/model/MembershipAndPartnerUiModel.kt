package feature.membership.model

import android.graphics.Color
import com.pririnor.payapp.common.code.core.BarcodeChunker
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus
import com.pririnor.payapp.feature.membership.core.domain.entity.MembershipType
import com.pririnor.payapp.feature.membership.core.ui.model.MembershipPointRefreshStatus
import feature.membership.mapper.MembershipTypeMapper
import membership3.Membership
import membership3.Partner
import java.util.Date

/**
 * 멤버십과 제휴사 통합 UI 모델
 * 멤버십 + 파트너(제휴사) 정보, 파트너 색상 파싱 결과, 갱신 상태를 하나의 객체로 묶음
 */
data class MembershipAndPartnerUiModel(
    val membership: Membership,                                                     // 멤버십 카드 데이터 모델
    val partner: Partner?,                                                          // 파트너(제휴사) 데이터 모델, null일 수 있음
    val partnerColorParsed: Int,                                                    // 파트너 색상 (파싱된 Color int)
    val refreshStatus: MembershipPointRefreshStatus = MembershipPointRefreshStatus.DATA, // 멤버십 포인트 정보 갱신 상태
    val membershipStatus: MembershipStatus,                                         // 멤버십 카드 상태
) : MembershipUiModel {

    /** 파트너 이름: partner.name 우선, 없으면 membership.partnerCode */
    val partnerName: String get() = partner?.name ?: membership.partnerCode

    /** 표시할 바코드/멤버십 번호 반환 (barcodeFormat 있으면 사용, 없으면 barcodeNo) */
    val displayNumber: String get() = membership.barcodeFormat?.takeIf { it.isNotBlank() }
        ?: BarcodeChunker.groupWithCommas(membership.barcodeNo ?: "", 4)

    /** 자동 멤버십 적립 연동 여부 (partner.badge == "AUTO") */
    val isAutoPartner: Boolean get() = partner?.badgeCode.equals("AUTO", true)

    /** pointValue가 없거나 앞뒤의 '-'를 떼면 blank인지 여부 */
    val isNumberBlank: Boolean get() = membership.point
        ?.trim('-')
        .isNullOrBlank()

    /** 갱신 중 여부 */
    val isRefreshing: Boolean get() = refreshStatus == MembershipPointRefreshStatus.REFRESHING

    /** 정상(NORMAL) 상태 여부 */
    val isNormal: Boolean get() = membershipStatus == MembershipStatus.NORMAL

    /** 데이터 로드 완료 및 멤버십 시퀀스 존재 여부 */
    val isDataRefreshed: Boolean get() =
        refreshStatus == MembershipPointRefreshStatus.DATA &&
            membership.membershipSeq != null

    /** 시작일 (refreshDate 기반) */
    val startDate: Date by lazy { Date(membership.refreshDate) }

    /** 종료일 (registeredDate 기반) */
    val endDate: Date by lazy { Date(membership.registeredDate) }

    /** 멤버십 타입 */
    val membershipType: MembershipType get() = MembershipTypeMapper.map(membership)

    /**
     * Both placeholders below have a null partner, so partnerName falls back to
     * membership.partnerCode and isAutoPartner is false. They differ only in their three
     * leading strings and in partner color. collectMembershipSeqs is an extension declared in this
     * companion, so outside code must import it through Companion.
     */
    companion object {
        /** 빈 멤버십 UI 모델 */
        val EMPTY: MembershipAndPartnerUiModel = MembershipAndPartnerUiModel(
            membership = Membership("", "", "", null, null, null, 0, -1, -1, null, null, null, null, 0L, MembershipStatus.NORMAL),
            partner = null,
            partnerColorParsed = Color.TRANSPARENT,
            refreshStatus = MembershipPointRefreshStatus.DATA,
            membershipStatus = MembershipStatus.NORMAL,
        )

        /** 기본 NPAY 멤버십 UI 모델 */
        val NPAY_DEFAULT =
            MembershipAndPartnerUiModel(
                membership = Membership("NPAY", "NPAY", "NPAY", null, null, null, 0L, -1, -1, null, null, null, null, 0L, MembershipStatus.NORMAL),
                partner = null,
                partnerColorParsed = Color.RED,
                refreshStatus = MembershipPointRefreshStatus.DATA,
                membershipStatus = MembershipStatus.NORMAL,
            )

        /**
         * List 객체에서 멤버십 SEQ 번호만 추출해 List로 반환
         */
        fun List<MembershipAndPartnerUiModel>.collectMembershipSeqs(): List<Long> {
            // Entries with a null membershipSeq are skipped, so the result may be shorter
            // than the list. Order and duplicates are kept, so seqs 3, null, 3 give [3, 3].
            val seqs: MutableList<Long> = mutableListOf()
            this.forEach { membershipModel ->
                membershipModel.membership.membershipSeq?.let { membershipSeq ->
                    seqs.add(membershipSeq)
                }
            }
            // An empty list, or one with no seq values, returns an empty list.
            return seqs
        }
    }
}
