package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import membership.MembershipModel
import membership3.Membership

object MembershipEntityMapper: OneWayMapper<MembershipModel, Membership> {
    override fun map(from: MembershipModel): Membership {
        // Positional arguments must follow Membership's parameter order. Reordering two parameters
        // of the same type still compiles but silently swaps their values.
        return Membership(from.partnerIdValue, from.partnerCodeValue,
            from.partnerTypeCodeValue, from.barcodeNoValue,
            from.barcodeTypeValue, from.barcodeFormatValue,
            from.registeredDateValue, from.userOrderValue,
            from.promotionOrderValue, from.pointValue,
            from.cardGradeValue, from.cardGradeNameValue,
            from.membershipSeqValue, from.refreshDateValue,
            from.statusValue)
    }
}
