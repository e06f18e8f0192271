/*
 * Shows a coupon error block: an endlessly looping Lottie animation from a raw resource, then a
 * bold title and a smaller description, stacked in a Column. The screen type sets only the
 * animation's height. The gaps are fixed at 16dp under the animation and 8dp under the title. A
 * preview composable fills it from a network-unavailable error state.
 */
package coupon.error.ui

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.feature.coupon.ui.newhome.error.CouponErrorScreenType
import app.ui.lifecycle.ErrorState
import coupon.ui.R

@Composable
fun CouponErrorContent(
    @RawRes rawResId: Int,
    @StringRes titleResId: Int,
    @StringRes descResId: Int,
    couponErrorScreenType: CouponErrorScreenType,
) {
    // The composition loads asynchronously and is remembered against its spec. It is null until
    // loading finishes, and LottieAnimation draws nothing until then. Passing a different rawResId
    // starts a new load.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawResId))
    // Loops the error animation endlessly
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The progress state is read inside the lambda. This keeps the per-frame progress changes
        // out of this function's recomposition, so only the animation's drawing reacts to them.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(couponErrorScreenType.errorImgHeight)
        )
        // This gap, like the 8dp one below the title, stays the same whatever the screen type is.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = titleResId),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            style = payTextStyle18(
                color = colorResource(id = R.color.error_title_text),
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = descResId),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            style = payTextStyle14(
                color = colorResource(id = R.color.error_description_text)
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewCouponErrorContent() {
    // The preview borrows NetworkUnavailableError's animation and strings, with CARD choosing the card-sized
    // image height.
    val errorState = ErrorState.NetworkUnavailableError
    CouponErrorContent(
        rawResId = errorState.rawResId,
        titleResId = errorState.titleResId,
        descResId = errorState.descResId,
        couponErrorScreenType = CouponErrorScreenType.CARD
    )
}
