/*
 * Reduces a MembershipModel to a MembershipComplexModel that carries its point, grade, ordering,
 * refresh and status fields unchanged.
 */
package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import membership.MembershipComplexModel
import membership.MembershipModel

object MembershipSummaryMapper: OneWayMapper<MembershipModel, MembershipComplexModel> {
    override fun map(from: MembershipModel): MembershipComplexModel {
        // Positional arguments; status comes before membershipSeq here, and barcode fields are
        // dropped.
        return MembershipComplexModel(from.partnerId, from.userOrder,
            from.promotionOrder, from.point, from.cardGrade,
            from.cardGradeName, from.refreshDate, from.userKey,
            from.status, from.membershipSeq)
    }
}
