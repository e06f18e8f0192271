package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import membership.MembershipAndPartnerModel
import membership3.MembershipAndPartner

object MembershipDetailMapper: OneWayMapper<MembershipAndPartnerModel, MembershipAndPartner> {
    override fun map(from: MembershipAndPartnerModel): MembershipAndPartner {
        // WidgetCardMapper turns a null partnerModel into a null partnerValue, so membership maps
        // without a partner.
        return MembershipAndPartner(
            membershipValue = MembershipEntityMapper.map(from.membershipModel),
            partnerValue = WidgetCardMapper.map(from.partnerModel)
        )
    }
}
