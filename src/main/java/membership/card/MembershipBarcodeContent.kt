/*
 * Renders a membership card's barcode area: an 80dp barcode slot, the barcode text under it, and a
 * button that leads to editing or details. The barcode follows the AsyncResult states. While
 * Loading, an empty box sends its measured pixel size to mainViewModel.showBarcode. Success draws
 * the bitmap it is given, and Failure hands control to the caller's callback. The text and the
 * button are composed in every state, so they appear before the barcode is ready.
 */
package membership.card

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics2.Analytics
import com.pririnor.payapp.R
import app.ui.button.BoxButtonRes
import androidx.compose.ui.tooling.preview.Preview
import com.pririnor.payapp.common.compose.payTextStyle13
import com.pririnor.payapp.common.support.AsyncResult
import com.pririnor.payapp.feature.membership.core.domain.entity.MembershipType
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivity
import com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import feature.membership.model.MembershipAndPartnerUiModel

/**
 * The caller owns barcodeBitmap and must recompose with a new state. This function only asks for
 * generation through showBarcode and never changes the state itself.
 */
@Composable
fun MembershipBarcodeContent(
    membershipAndPartner: MembershipAndPartnerUiModel,
    mainViewModel: MembershipViewModel,
    screenViewModel: MembershipMainViewModel,
    barcodeBitmap: AsyncResult<Bitmap>,
    onBarcodeGenerateFail: () -> Unit
) {
    // Captured during composition because the onClick lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // Loading and Success both fill a full-width 80dp slot, so the content below stays in place
    // when the barcode arrives. Failure draws nothing in the slot and calls onBarcodeGenerateFail
    // during composition, so the callback runs again on every recomposition while the state stays
    // Failure.
    when (barcodeBitmap) {
        is AsyncResult.Loading -> {
            // The barcode is generated once the available size is known
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((80).dp)
                    .onSizeChanged { size ->
                        mainViewModel.showBarcode(
                            membershipAndPartner,
                            size.width,
                            size.height
                        )
                    }
            )
        }

        is AsyncResult.Success -> {
            // ContentScale.None draws the bitmap at its own pixel size, centred in the slot. A
            // bitmap matching the width and height reported by the Loading box maps one to one, a
            // larger one is cropped, and a smaller one leaves empty margins.
            Image(
                bitmap = barcodeBitmap.value.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((80).dp),
                contentScale = ContentScale.None
            )
        }

        is AsyncResult.Failure -> onBarcodeGenerateFail()
    }

    Spacer(modifier = Modifier.height(8.dp))
    // fillMaxWidth followed by wrapContentWidth centres the text horizontally across the full
    // width.
    Text(
        text = mainViewModel.getBarcodeText(membershipAndPartner),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(),
        style = payTextStyle13(colorResource(R.color.barcodeText))
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Title and click both depend on CUSTOM. Custom memberships open the partner page for editing,
    // and all others open the detail screen. If partner is null, the click does nothing and no
    // analytics event is sent.
    BoxButtonRes(
        modifier = Modifier.fillMaxWidth(),
        size = WelriTecBoxButtonSize.MEDIUM,
        style = WelriTecButtonStyle.TERTIARY,
        text = if (membershipAndPartner.membershipType == MembershipType.CUSTOM) {
            R.string.membershipEdit
        } else {
            R.string.membershipDetail
        },
        onClick = {
            val partnerUiModel = membershipAndPartner.partner ?: return@BoxButtonRes
            if (membershipAndPartner.membershipType == MembershipType.CUSTOM) {
                // Uses the context captured at the top, since composition locals are unavailable
                // inside the click handler.
                screenViewModel.openPartnerPage(context, partnerUiModel)
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/membership.edit")
            } else {
                // Only the partner's id, code and typeCode are passed on, so the detail screen
                // must be able to work from these three values alone.
                MembershipDetailActivity.start(
                    context,
                    partnerUiModel.id,
                    partnerUiModel.code,
                    partnerUiModel.typeCode
                )
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/membership.detail")
            }
        }
    )
}

@Preview
@Composable
fun MembershipBarcodeContentPreview() {
    // Starts in Loading, so the preview shows the empty slot, the text and the button, and any
    // layout pass would still call showBarcode on the view model.
    MembershipBarcodeContent(
        membershipAndPartner = MembershipAndPartnerUiModel.NPAY_DEFAULT,
        mainViewModel = hiltViewModel(),
        screenViewModel = hiltViewModel(),
        barcodeBitmap = AsyncResult.Loading,
        onBarcodeGenerateFail = {}
    )
}
