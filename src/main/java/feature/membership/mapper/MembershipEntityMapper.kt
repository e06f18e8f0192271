/*
 * Converts a MembershipModel into a Membership by copying fifteen of its fields unchanged.
 */
package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import membership.MembershipModel
import membership3.Membership

object MembershipEntityMapper: OneWayMapper<MembershipModel, Membership> {
    override fun map(from: MembershipModel): Membership {
        // Arguments are positional, so their order must follow the Membership constructor; userKey
        // is not carried over.
        return Membership(from.partnerId, from.partnerCode,
            from.partnerTypeCode, from.barcodeNo,
            from.barcodeType, from.barcodeFormat,
            from.registeredDate, from.userOrder,
            from.promotionOrder, from.point,
            from.cardGrade, from.cardGradeName,
            from.membershipSeq, from.refreshDate,
            from.status)
    }
}
