package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import membership.MembershipAndPartnerModel
import membership3.MembershipAndPartner

object MembershipDetailMapper: OneWayMapper<MembershipAndPartnerModel, MembershipAndPartner> {
    override fun map(from: MembershipAndPartnerModel): MembershipAndPartner {
        // WidgetCardMapper turns a null partner model into a null partner, so membership maps
        // without a partner.
        return MembershipAndPartner(
            membership = MembershipEntityMapper.map(from.membership),
            partner = WidgetCardMapper.map(from.partner)
        )
    }
}
