/*
 * Carries one membership card's display and identity fields as an immutable value, with an
 * optional partner, and keeps one shared default instance in the companion object.
 */
package membership3

import androidx.annotation.ColorInt
import com.pririnor.payapp.feature.membership.core.data.model.MembershipStatus
import com.pririnor.payapp.feature.membership.core.domain.entity.MembershipType

data class MembershipWidgetCard(
    val membershipSeq: Long,
    @ColorInt val bgColor: Int,
    val logoLightThemeUrl: String,
    val logoDarkThemeUrl: String,
    val attrName: String,
    val attrValue: String,
    val barcodeNumber: String,
    val customMembershipName: String,
    val partnerCode: String,
    val partner: Partner?,
    val lastRefreshDate: Long,
    val membershipType: MembershipType,
    val membershipStatus: MembershipStatus
) {
    companion object {
        @JvmStatic
        val EMPTY = MembershipWidgetCard(
            -1,
            -1,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            null,
            0,
            MembershipType.UNKNOWN,
            MembershipStatus.NORMAL
        )
    }
}
