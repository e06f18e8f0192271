/*
 * Reduces a MembershipModel to a MembershipBasicModel that holds ten identity, barcode, ordering
 * and status fields, copied unchanged.
 */
package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import membership.MembershipBasicModel
import membership.MembershipModel

object MembershipInfoMapper: OneWayMapper<MembershipModel, MembershipBasicModel> {
    override fun map(from: MembershipModel): MembershipBasicModel {
        // Positional arguments; point, grade, refresh date and partner code are left out.
        return MembershipBasicModel(from.partnerId, from.barcodeNo, from.barcodeType,
            from.barcodeFormat, from.registeredDate, from.userOrder,
            from.promotionOrder, from.userKey, from.membershipSeq, from.status)
    }
}
