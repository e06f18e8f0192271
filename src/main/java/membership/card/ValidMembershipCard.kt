/*
 * Draws a valid membership card as a white, rounded, full-width column that stacks a header above
 * a barcode area, with fixed gaps between them. Taps anywhere on the column call onCardClick. The
 * view models, card data and barcode result are not read here. They are passed straight to the
 * header and barcode composables, and the barcode area reports failures through
 * onBarcodeGenerateFail.
 */
package membership.card

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.support.AsyncResult
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel
import feature.membership.model.MembershipAndPartnerUiModel

@Composable
fun ValidMembershipCard(
    membershipAndPartner: MembershipAndPartnerUiModel,
    mainViewModel: MembershipViewModel,
    screenViewModel: MembershipMainViewModel,
    onCardClick: () -> Unit,
    barcodeBitmap: AsyncResult<Bitmap>,
    onBarcodeGenerateFail: () -> Unit
) {
    // The background comes before the padding, so the white shape spans the full width. The
    // clickable comes after the padding, so it covers only the area inside the 20dp side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(12.dp))
            .padding(horizontal = 20.dp)
            // Click handling without a ripple indication
            .composed {
                // Because remember runs inside composed, each use keeps one interaction source
                // across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onCardClick() }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three spacers add 22 + 16 + 20 = 58dp of fixed height. wrapContentHeight lets the
        // card grow with whatever the header and barcode content measure.
        Spacer(Modifier.height(22.dp))
        MembershipCardHeader(membershipAndPartner, mainViewModel)
        Spacer(Modifier.height(16.dp))
        MembershipBarcodeContent(membershipAndPartner, mainViewModel, screenViewModel, barcodeBitmap, onBarcodeGenerateFail)
        Spacer(Modifier.height(20.dp))
    }
}
