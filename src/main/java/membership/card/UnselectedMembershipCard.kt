/*
 * Draws the collapsed membership card as a white rounded column holding only the logo row between
 * two 22 dp spacers, so its height is the logo row's height plus 44 dp.
 */
package membership.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.extension.noRipple
import feature.membership.model.MembershipAndPartnerUiModel

/**
 * A collapsed card of the membership list: the partner's logo and badge only. A click on it calls
 * [onCardClick].
 */
@Composable
fun UnselectedMembershipCard(
    membershipAndPartner: MembershipAndPartnerUiModel,
    onCardClick: () -> Unit,
) {
    // No horizontal alignment is set, so children sit at the start edge. The background comes
    // before the padding and fills the full width, while the click area from noRipple starts
    // inside the 20 dp inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 20.dp)
            .noRipple(onClick = { onCardClick() }),
    ) {
        Spacer(Modifier.height(22.dp))
        MembershipLogoAndBadge(membershipAndPartner)
        // Equal spacers above and below keep the logo row vertically centred in the card.
        Spacer(Modifier.height(22.dp))
    }
}
