/*
 * Draws three in-card states for an e-coupon card in Compose: an API-error panel with a retry
 * button, a gift-message panel, and a loading panel whose texts depend on an ECouponLoadingType.
 * Callers own the behaviour by passing retry and close callbacks. The gift panel reads extra gift
 * state from CouponGiftViewModel for one coupon type. The loading panel holds its own Lottie
 * animation state. A preview renders the loading panel in its REFUSING form.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pririnor.payapp.common.compose.bodyTextStyle
import com.pririnor.payapp.common.compose.captionTextStyle
import com.pririnor.payapp.common.compose.headlineTextStyle
import com.pririnor.payapp.common.compose.createTextStyle
import com.pririnor.payapp.common.extension.toNonBreakingSpaces
import com.pririnor.payapp.feature.coupon.core.ui.CouponFdsState
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.error.CouponErrorScreenType
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import coupon.ui.model.CouponUiModel
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.GiftCardUiModel
import app.analytics2.Analytics
import app.ui.lifecycle.ErrorState
import designsystem.R
import coupon.error.ui.CouponErrorContent
import app.ui.button.BoxButtonRes

/**
 * Whatever the failure, this shows the fixed NetworkUnavailableError state, and the retry button
 * hands retryClick to the caller unchanged.
 */
@Composable
internal fun ECouponAPIErrorContent(retryClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 19.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Animation, title, description and button label all come from this one ErrorState, so
        // they always match each other.
        val errorState = ErrorState.NetworkUnavailableError
        CouponErrorContent(
            errorState.rawResId,
            errorState.titleResId,
            errorState.descResId,
            CouponErrorScreenType.CARD
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The icon has a null contentDescription, so accessibility services announce only the
        // button text.
        BoxButtonRes(
            modifier = Modifier.padding(horizontal = 12.dp),
            size = WelriTecBoxButtonSize.SMALL,
            style = WelriTecButtonStyle.BASIC_GRAY,
            text = errorState.buttonLabelResId,
            leadingIcon = {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.icon_refresh),
                    contentDescription = null
                )
            },
            onClick = retryClick,
        )
    }

}

/**
 * The message is resolved first and falls back to a default string. Example: a
 * CouponAndBrandUiModel whose gift state is not Loaded yields "", which ifBlank turns into null,
 * and the panel then shows coupon_gift_default_message. A blank sendMessage on a GiftCardUiModel
 * ends the same way.
 */
@Composable
internal fun ECouponGiftMessageContent(
    couponUiModel: CouponUiModel,
    couponGiftViewModel: CouponGiftViewModel,
    onCloseClick: () -> Unit
) {
    // The result is non-null only for a non-blank message taken after toNonBreakingSpaces. Any
    // coupon type other than the two handled throws IllegalArgumentException during composition,
    // so callers must pass only those types.
    val message: String? = when (couponUiModel) {
        is CouponAndBrandUiModel ->
            ((couponGiftViewModel.findGiftExtraState(couponUiModel) as? CouponFdsState.Loaded)
                ?.giftInfo?.message ?: "")
                .toNonBreakingSpaces().ifBlank { null }

        is GiftCardUiModel ->
            couponUiModel.giftCard.sendMessage.toNonBreakingSpaces().ifBlank { null }

        else -> throw IllegalArgumentException("Unsupported coupon type to CouponGiftMessageContent.")
    }

    // The background is applied before the padding, so the 90 percent alpha fill and its 12dp
    // corners cover the padded area too.
    Column(
        modifier = Modifier
            .background(
                colorResource(R.color.coupon_gift_message_background).copy(alpha = 0.9f),
                RoundedCornerShape(12.dp)
            )
            .padding(start = 20.dp, top = 23.dp, end = 20.dp, bottom = 24.dp)
            .fillMaxSize()
    ) {
        // The fixed 120dp height keeps the panel the same size for short and long messages, with
        // the text centred inside it.
        Box(
            modifier = Modifier
                .height(120.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = message ?: stringResource(R.string.coupon_gift_default_message),
                overflow = TextOverflow.Ellipsis,
                maxLines = Int.MAX_VALUE,
                style = bodyTextStyle(
                    color = colorResource(R.color.coupon_gift_message_text),
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable {
                    // The click event is sent on every tap, before control passes to the caller's
                    // close handler.
                    Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.closemessage")
                    onCloseClick()
                }
        ) {
            Text(
                text = stringResource(R.string.coupon_gift_close_message),
                style = captionTextStyle(color = colorResource(R.color.coupon_text_secondary))
            )
            Spacer(modifier = Modifier.width(2.dp))
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.icon_close),
                contentDescription = null,
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(colorResource(R.color.coupon_icon_secondary))
            )
        }
    }
}

/**
 * Two equal weighted spacers share the space left in the 210dp column, which centres the title,
 * description and animation vertically.
 */
@Composable
internal fun ECouponLoadingContent(eCouponLoadingType: ECouponLoadingType) {
    val lottieName = "main_load_3X.json"
    // The composition loads from the app's assets and is null until loading finishes, so the
    // animation area stays empty at first.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Asset(lottieName))
    // IterateForever keeps the dots looping for as long as this panel stays in composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(210.dp)
            .padding(start = 20.dp, end = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // This when is used as a value and has no else branch, so it compiles only while every
        // loading type is covered. Adding a new type forces both text choices here to be updated.
        Text(
            text = stringResource(
                when (eCouponLoadingType) {
                    ECouponLoadingType.ARRIVING -> R.string.coupon_loading_arriving_title
                    ECouponLoadingType.REFUSING -> R.string.coupon_loading_refusing_title
                    ECouponLoadingType.ACCEPTING -> R.string.coupon_loading_accepting_title
                }
            ),
            style = headlineTextStyle(
                color = colorResource(R.color.coupon_text_primary),
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(
                when (eCouponLoadingType) {
                    // ARRIVING and ACCEPTING share one description, so only REFUSING shows a
                    // different second line.
                    ECouponLoadingType.ARRIVING -> R.string.coupon_loading_description
                    ECouponLoadingType.ACCEPTING -> R.string.coupon_loading_description
                    ECouponLoadingType.REFUSING -> R.string.coupon_loading_refusing_description
                }
            ),
            textAlign = TextAlign.Center,
            style = createTextStyle(
                color = colorResource(R.color.coupon_text_secondary),
                // Size given in dp so it does not follow the system font scale.
                fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Progress is passed as a lambda, so the animated value is read when the frame is drawn.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .width(36.dp)
                .height(9.dp)
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * REFUSING is the only loading type with its own description, so the preview shows that variant.
 */
@Preview(showBackground = true)
@Composable
fun PreviewECouponLoadingContent() {
    ECouponLoadingContent(ECouponLoadingType.REFUSING)
}
