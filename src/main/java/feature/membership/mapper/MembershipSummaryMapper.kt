package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import membership.MembershipComplexModel
import membership.MembershipModel

object MembershipSummaryMapper: OneWayMapper<MembershipModel, MembershipComplexModel> {
    override fun map(from: MembershipModel): MembershipComplexModel {
        // Arguments are positional and must track MembershipComplexModel's constructor; here
        // userKey and status come before membershipSeq.
        return MembershipComplexModel(from.partnerIdValue, from.userOrderValue,
            from.promotionOrderValue, from.pointValue, from.cardGradeValue,
            from.cardGradeNameValue, from.refreshDateValue, from.userKeyValue,
            from.statusValue, from.membershipSeqValue)
    }
}
