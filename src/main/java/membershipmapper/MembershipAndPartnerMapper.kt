package membershipmapper

import com.pririnor.payapp.common.extension.parseColorOrDefault
import com.pririnor.payapp.core.support.OneWayMapper
import feature.membership.model.MembershipAndPartnerUiModel
import membership3.MembershipAndPartner

/** A membership with its partner as the membership list and detail show it; the partner's colour parsed. */
object MembershipAndPartnerMapper : OneWayMapper<MembershipAndPartner, MembershipAndPartnerUiModel> {
    override fun map(from: MembershipAndPartner): MembershipAndPartnerUiModel = MembershipAndPartnerUiModel(
        membership = from.membership,
        partner = from.partner,
        partnerColorParsed = from.partner?.color.parseColorOrDefault(),
        membershipStatus = from.membership.membershipStatus,
    )
}
