/*
 * Builds MembershipWidgetCard display values from a membership and its optional partner, taking
 * labels and the default card color from the Context's resources. map first classifies the
 * membership with MembershipTypeMapper and derives the label and card text from that. Missing
 * partner values become empty strings or the default color. mapAppWidgetId builds a card from
 * stored widget data alone.
 */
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
        // Only POINT and GRADE get a resource label; every other type gets an empty label.
        return when(type) {
            MembershipType.POINT -> context.getString(R.string.membership_point_default)
            MembershipType.GRADE -> context.getString(R.string.membership_grade_default)
            else -> ""
        }
    }

    private fun getCardNumberText(membership: Membership): String {
        // Point text wins over grade name: an empty point shows "-P", a null point falls back to
        // cardGradeName, and if both are null the text is empty.
        membership.point?.let {
            return if (it.isEmpty()) "-P" else it
        } ?: membership.cardGradeName?.let {
            return it
        } ?: return ""
    }

    /**
     * Resource 사용
     */
    override fun map(from: MembershipAndPartner): MembershipWidgetCard {
        val membershipType = MembershipTypeMapper.map(from.membership)
        val membershipSeq = from.membership.membershipSeq ?: -1
        // Color.parseColor throws on an unparseable string; a null partner or a null color uses
        // the default resource color.
        val bgColor = from.partner?.color?.let {
            Color.parseColor(it)
        }?: context.getColor(R.color.membership_card_default_color)
        val logoLightUrl = from.partner?.logoUrlForLightTheme ?: ""
        val logoDarkUrl = from.partner?.logoUrlForDarkTheme ?: ""
        val membershipLabel = getTypeLabel(membershipType)
        val membershipTypeName = getCardNumberText(from.membership)
        val partnerName = from.partner?.name ?: ""
        val barcodeNo = from.membership.barcodeNo ?: ""
        val partnerCode = from.membership.partnerCode
        val refreshDate = from.membership.refreshDate
        val membershipStatus = from.membership.membershipStatus
        // The arguments are positional: the label fills attrName, the point or grade text fills
        // attrValue, and partnerName fills customMembershipName.
        return MembershipWidgetCard(membershipSeq, bgColor, logoLightUrl, logoDarkUrl,
            membershipLabel, membershipTypeName, barcodeNo, partnerName,
            partnerCode, from.partner,
            refreshDate, membershipType, membershipStatus)
    }

    fun mapAppWidgetId(from: MembershipAppWidgetIdModel): MembershipWidgetCard {
        val membershipSeq = from.membershipSeq ?: -1
        val bgColor = from.bgColor ?: context.getColor(R.color.membership_card_default_color)
        // Blank text, a refresh date of 0 and the UNKNOWN type match what MembershipTypeMapper
        // gives for a zero refresh date.
        return MembershipWidgetCard(membershipSeq = membershipSeq, bgColor = bgColor,
            logoLightThemeUrl = from.logoLight, logoDarkThemeUrl = from.logoDark, attrName = "", attrValue = "",
            barcodeNumber = "", customMembershipName = "", partnerCode = from.partnerCode, partner = null,
            lastRefreshDate = 0L, membershipType = MembershipType.UNKNOWN, membershipStatus = MembershipStatus.NORMAL)
    }
}
