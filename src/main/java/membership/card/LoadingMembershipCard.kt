/*
 * Lays out the loading state of a membership card as a white rounded column whose height comes
 * from fixed spacers: 22 dp above the logo row, 16 dp below it, an 80 dp skeleton, and 20 dp at
 * the bottom. It shares its shape, colour, padding and logo row with the unselected card, so the
 * two keep the same width and top spacing.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic
import com.pririnor.payapp.common.extension.noRipple
import feature.membership.model.MembershipAndPartnerUiModel

/**
 * The selected card while its points are being refreshed: the partner's logo and badge over a
 * skeleton where the barcode goes. A click on the card calls [onCardChangeClick].
 */
@Composable
fun LoadingMembershipCard(
    membershipAndPartner: MembershipAndPartnerUiModel,
    onCardChangeClick: () -> Unit,
) {
    // Modifier order matters here. The background is drawn before the padding, so it spans the
    // full width, while noRipple comes after the padding and so covers only the area inside the 20
    // dp side inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 20.dp)
            .noRipple(onClick = { onCardChangeClick() }),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(22.dp))
        MembershipLogoAndBadge(membershipAndPartner)
        Spacer(Modifier.height(16.dp))
        // The width is fixed at 280 dp rather than following the card's width, and the column's
        // centre alignment places the block in the middle.
        RoundedCornerSkeletonBasic(width = 280.dp, height = 80.dp, radius = 4.dp)
        Spacer(Modifier.height(20.dp))
    }
}
