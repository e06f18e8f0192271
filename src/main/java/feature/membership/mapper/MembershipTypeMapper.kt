/*
 * Classifies a Membership by checking its fields in a fixed priority order, where the first
 * matching check wins.
 */
package feature.membership.mapper

import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.membership.core.domain.entity.MembershipType
import membership3.Membership

object MembershipTypeMapper: OneWayMapper<Membership, MembershipType> {
    override fun map(from: Membership): MembershipType {
        // A zero refreshDate gives UNKNOWN even when point or grade is set, so point "100" with
        // refreshDate 0 yields UNKNOWN.
        return if (from.refreshDate == 0.toLong())
            MembershipType.UNKNOWN
        else if (from.point != null)
            MembershipType.POINT
        else if (from.cardGradeName != null)
            MembershipType.GRADE
        else if ("CUSTOM".equals(from.partnerTypeCode, ignoreCase = true))
            MembershipType.CUSTOM
        else MembershipType.ETC
    }
}
