package feature.membership.mapper

import android.content.Context
import android.graphics.Color
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus
import com.pririnor.payapp.feature.membership.core.domain.entity.MembershipType
import membership.MembershipAppWidgetIdModel
import membership3.Membership
import membership3.MembershipAndPartner
import membership3.MembershipWidgetCard
import membership.resources.R

/**
 * 멤버십 (포인트, 등급) + 브랜드 정보를 기반으로 한 디스플레이 정보 출력
 */
class MembershipWidgetCardMapper(private val context: Context): OneWayMapper<MembershipAndPartner, MembershipWidgetCard> {

    /**
     * Resource 사용
     */
    private fun getTypeLabel(type: MembershipType): String {
        return when(type) {
            MembershipType.POINT -> context.getString(R.string.membership_point_default)
            MembershipType.GRADE -> context.getString(R.string.membership_grade_default)
            else -> ""
        }
    }

    /**
     * Points win over grade name; with neither present the text is empty.
     */
    private fun getCardNumberText(membership: Membership): String {
        membership.pointValue?.let {
            // An empty point string shows as "-P"; a null one falls through to the grade name.
            return if (it.isEmpty()) "-P" else it
        } ?: membership.cardGradeNameValue?.let {
            return it
        } ?: return ""
    }

    /**
     * Resource 사용
     */
    override fun map(from: MembershipAndPartner): MembershipWidgetCard {
        val membershipType = MembershipTypeMapper.map(from.membershipValue)
        // -1 stands for a missing membership sequence.
        val membershipSeq = from.membershipValue.membershipSeqValue ?: -1
        val bgColor = from.partnerValue?.color?.let {
            // Only a null color falls back to the default. A malformed color string makes
            // Color.parseColor throw IllegalArgumentException.
            Color.parseColor(it)
        }?: context.getColor(R.color.membership_card_default_color)
        val logoLightUrl = from.partnerValue?.lightLogo ?: ""
        val logoDarkUrl = from.partnerValue?.darkLogo ?: ""
        // Only POINT and GRADE get a label; every other type gets an empty string.
        val membershipLabel = getTypeLabel(membershipType)
        val membershipTypeName = getCardNumberText(from.membershipValue)
        val partnerName = from.partnerValue?.name ?: ""
        val barcodeNo = from.membershipValue.barcodeNoValue ?: ""
        val partnerCode = from.membershipValue.partnerCodeValue
        val refreshDate = from.membershipValue.refreshDateValue
        val membershipStatus = from.membershipValue.membershipStatusValue
        return MembershipWidgetCard(membershipSeq, bgColor, logoLightUrl, logoDarkUrl,
            membershipLabel, membershipTypeName, barcodeNo, partnerName,
            partnerCode, from.partnerValue,
            refreshDate, membershipType, membershipStatus)
    }

    /**
     * Builds a card from widget id data alone: text fields empty, no partner, update date 0, type
     * UNKNOWN and status NORMAL.
     */
    fun mapAppWidgetId(from: MembershipAppWidgetIdModel): MembershipWidgetCard {
        val membershipSeq = from.membershipSeqValue ?: -1
        val bgColor = from.bgColorOrNull ?: context.getColor(R.color.membership_card_default_color)
        return MembershipWidgetCard(membershipSeqValue = membershipSeq, backgroundColor = bgColor,
            logoLightUrl = from.logoLightUrl, logoDarkUrl = from.logoDarkUrl, membershipTypeName = "", membershipCardNumber = "",
            barcodeNumber = "", partnerName = "", partnerCode = from.partnerCodeValue, partner = null,
            lastUpdateDate = 0L, membershipType = MembershipType.UNKNOWN, membershipStatus = MembershipStatus.NORMAL)
    }
}
