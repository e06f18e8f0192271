/*
 * Runs both single-purpose mappers on one DTO and bundles their results into a single
 * MembershipAndPartnerModel.
 */
package membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipDto
import membership.MembershipAndPartnerModel

/**
 * 멤버십 DTO 를 MembershipModel, PartnerModel 로 맵핑하는 Mapper
 *
 */
class MembershipMapper(
    private val membershipModelMapper: MembershipModelMapper,
    private val partnerModelMapper: MembershipInfoMapper,
) : OneWayMapper<MembershipDto, MembershipAndPartnerModel> {
    override fun map(from: MembershipDto): MembershipAndPartnerModel {
        // The membership model goes first and the partner model second. Both come from the same
        // DTO.
        return MembershipAndPartnerModel(membershipModelMapper.map(from), partnerModelMapper.map(from))
    }
}
