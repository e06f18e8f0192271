package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import membership.MembershipBasicModel
import membership.MembershipModel

object MembershipInfoMapper: OneWayMapper<MembershipModel, MembershipBasicModel> {
    override fun map(from: MembershipModel): MembershipBasicModel {
        // Arguments are positional, so their order must follow MembershipBasicModel's constructor;
        // here membershipSeq comes before status.
        return MembershipBasicModel(from.partnerIdValue, from.barcodeNoValue, from.barcodeTypeValue,
            from.barcodeFormatValue, from.registeredDateValue, from.userOrderValue,
            from.promotionOrderValue, from.userKeyValue, from.membershipSeqValue, from.statusValue)
    }
}
