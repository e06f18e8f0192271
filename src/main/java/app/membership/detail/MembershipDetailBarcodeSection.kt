/*
 * Draws the detail list's barcode header. It reads the membership and barcode states from the
 * detail view model and asks the view model for a barcode bitmap sized to a fixed box in pixels.
 * Once the bitmap exists, it is shown above the display number.
 */
package app.membership.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.support.AsyncResult
import com.pririnor.payapp.feature.membership.ui.compose.membershipDetailViewModel
import feature.membership.model.MembershipAndPartnerUiModel

/**
 * The barcode box in dp. These values size both the requested bitmap and the Image, so the bitmap
 * is drawn at the size it was made for.
 */
private val barcodeWidth = 280.dp
private val barcodeHeight = 80.dp

/**
 * The membership's barcode and number on the partner's colour, the first item of the detail list;
 * [onSizeChanged] gets its measured size, which the header's collapse is reckoned from.
 */
@Composable
fun MembershipDetailBarcodeSection(onSizeChanged: (IntSize) -> Unit) {
    val viewModel = membershipDetailViewModel
    val membershipAndPartnerState by viewModel.membershipAndPartnerState.collectAsStateWithLifecycle()
    val barcodeState by viewModel.barcodeBitmapState.collectAsStateWithLifecycle()
    val membershipAndPartner = membershipAndPartnerState.currentData
    val density = LocalDensity.current
    // The effect is keyed on the membership model, so a barcode is requested again only when the
    // model changes. The EMPTY placeholder requests none.
    LaunchedEffect(membershipAndPartner) {
        if (membershipAndPartner != MembershipAndPartnerUiModel.EMPTY) {
            // Sizes are passed in pixels; at density 3, 280 by 80 dp becomes 840 by 240 px.
            viewModel.generateBarcode(
                membershipAndPartner,
                with(density) { barcodeWidth.roundToPx() },
                with(density) { barcodeHeight.roundToPx() },
            )
        }
    }
    // onSizeChanged comes before background and padding, so the reported size includes the 20 dp
    // padding on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged(onSizeChanged)
            .background(Color(membershipAndPartner.partnerColorParsed))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Until the barcode state is a Success with a bitmap, no image is drawn between the
        // spacers. The section is then 80 dp shorter, and its reported size grows once the barcode
        // arrives.
        Spacer(Modifier.height(56.dp))
        (barcodeState as? AsyncResult.Success)?.value?.let { bitmap ->
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = membershipAndPartner.displayNumber,
                modifier = Modifier.size(barcodeWidth, barcodeHeight),
            )
        }
        Spacer(Modifier.height(10.dp))
        Text(
            text = membershipAndPartner.displayNumber,
            style = payTextStyle16(Color.White, FontWeight.Bold, TextAlign.Center),
        )
    }
}
