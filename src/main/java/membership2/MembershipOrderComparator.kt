package membership2

import javax.inject.Inject
import javax.inject.Singleton
import membership3.MembershipAndPartner
import membership3.Partner

@Singleton
class MembershipOrderComparator @Inject constructor() : Comparator<MembershipAndPartner?> {

    override fun compare(
        membership1: MembershipAndPartner?,
        membership2: MembershipAndPartner?,
    ): Int {
        // Null entries sort after every non-null one, and two nulls compare equal.
        if (membership1 == null && membership2 == null) {
            return 0
        }
        if (membership1 == null) {
            return 1
        }
        if (membership2 == null) {
            return -1
        }

        var result = membership1.membership.userOrder - membership2.membership.userOrder
        if (result != 0) {
            return result
        }

        // Larger registeredDate (the newer registration) sorts first. The Long difference is reduced to its sign because it
        // may not fit in an Int.
        val diff = membership1.membership.registeredDate - membership2.membership.registeredDate
        if (diff != 0L) {
            return if (diff > 0L) -1 else 1
        }

        // 비어있는 partner는 뒤쪽으로 순위를 조정한다.
        val partnerValue1: Partner = membership1.partner ?: return if (membership2.partner == null) 0 else 1
        val partnerValue2: Partner = membership2.partner ?: return -1
        result = partnerValue1.name.compareTo(partnerValue2.name)
        return result
    }
}
