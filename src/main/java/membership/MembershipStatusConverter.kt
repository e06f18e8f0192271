/*
 * Room type converter that stores a membership status as its result code string. Reading it back
 * picks the first status whose code matches, and NORMAL for any unmatched string.
 */
package membership

import androidx.room.TypeConverter
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus

object MembershipStatusConverter {
    @TypeConverter
    fun toResultCode(membershipStatus: MembershipStatus): String = membershipStatus.resultCode

    @TypeConverter
    fun fromResultCode(string: String): MembershipStatus =
        MembershipStatus.values().find { it.resultCode == string } ?: MembershipStatus.NORMAL
}
