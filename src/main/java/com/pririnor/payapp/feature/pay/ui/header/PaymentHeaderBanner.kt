/*
 * Shows a payment header banner from the banner view model's state flow and reveals it with a
 * delayed fade and slide once the screen is resumed. The stateful overload collects the banner and
 * owns the visibility state and the click handling, which logs an event and opens the banner's end
 * URL in the in-app browser. The stateless overload runs the enter animation and chooses the large
 * or small layout from the window width. Both layouts share the same background, no-ripple click
 * behaviour and a Lottie icon that plays briefly, pauses, then resumes.
 */
package com.pririnor.payapp.feature.pay.ui.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.pririnor.payapp.common.compose.ExtendedLifecycleResumedEffect
import com.pririnor.payapp.common.compose.payTextStyle12
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.webview.banner.BannerViewModel
import app.payment.header.PaymentHeaderBannerModel
import app.webview.nav.WebViewNavigator
import app.analytics2.Analytics
import app.route2.Routes
import kotlinx.coroutines.delay

/**
 * Length of each enter animation (fade and slide); added to the delay below, the banner finishes
 * entering about 1800 ms after it starts.
 */
private const val ANIMATION_DURATION_MILLIS = 300
/**
 * Wait before the enter animation begins, shared by the fade and the slide through easing().
 */
private const val ANIMATION_DELAY_MILLIS = 1500

@Composable
fun PaymentHeaderBanner(
    viewModel: BannerViewModel,
    inAppBrowser: WebViewNavigator,
) {
    // Recomposes whenever the view model publishes a new banner model.
    val banner by viewModel.paymentHeaderBanner.collectAsState()
    val context = LocalContext.current

    // Nothing is composed for the EMPTY model, so the visibility state below exists only while a
    // real banner is present and starts again from hidden if the banner returns.
    if (banner != PaymentHeaderBannerModel.EMPTY) {
        // Starts hidden so that the later switch of the target to true runs the enter transition
        // instead of showing the banner at once.
        val visibleState = remember { MutableTransitionState(false) }

        ExtendedLifecycleResumedEffect(Unit) {
            // The reveal is triggered from the resume callback rather than on first composition.
            setOnResume { visibleState.targetState = true }
        }

        PaymentHeaderBanner(
            visibleState = visibleState,
            banner = banner,
            onClick = { clickedBanner ->
                // Ignore clicks until the banner has been shown
                if (visibleState.currentState) {
                    // currentState only becomes true once the enter transition has finished, so
                    // clicks are dropped for roughly the first 1800 ms (1500 delay plus 300
                    // duration).
                    Analytics.sendSimpleNClickEvent(Routes.PayRoutes.payRoute(clickedBanner.eventKey))
                    inAppBrowser.openWithReferer(context, clickedBanner.endUrl, withReferer = true)
                }
            },
        )
    }
}

@Composable
fun PaymentHeaderBanner(
    visibleState: MutableTransitionState<Boolean>,
    banner: PaymentHeaderBannerModel,
    onClick: (PaymentHeaderBannerModel) -> Unit,
) {
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    // Converts the window's pixel width to dp, for example 1080 px at density 3 gives 360 dp.
    val screenWidth = with(density) { windowInfo.containerSize.width.toDp() }

    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(
            animationSpec = easing(),
        ) + slideInVertically(
            animationSpec = easing(),
            initialOffsetY = { -with(density) { 20.dp.roundToPx() } },
        ),
    ) {
        // At 360 dp or more the two-line layout with subtext is used; narrower windows get the
        // compact title-only layout.
        if (screenWidth >= 360.dp) {
            PaymentHeaderBannerLarge(banner, onClick)
        } else {
            PaymentHeaderBannerSmall(banner, onClick)
        }
    }
}

@Composable
private fun <T> easing(): FiniteAnimationSpec<T> {
    return tween(
        durationMillis = ANIMATION_DURATION_MILLIS,
        delayMillis = ANIMATION_DELAY_MILLIS,
        easing = CubicBezierEasing(0.34f, 1.5f, 0.54f, 1.0f),
    )
}

@Preview
@Composable
private fun PreviewPaymentHeaderBannerLarge() {
    PaymentHeaderBannerLarge(
        banner = PaymentHeaderBannerModel.DEFAULT_BANNER,
        onClick = {},
    )
}

@Composable
private fun PaymentHeaderBannerLarge(
    banner: PaymentHeaderBannerModel,
    onClick: (PaymentHeaderBannerModel) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(Color(banner.bgColor))
            // Clickable without ripple indication
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClick(banner) }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        BannerLottieAnimation(banner.iconUrl)
        // Subtext sits above the title, and each is cut to one line with an ellipsis so a long
        // string cannot make the banner taller.
        Column {
            Text(
                text = banner.subText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = payTextStyle14(color = Color(banner.subTextColor)),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = banner.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = payTextStyle12(color = colorResource(R.color.sp), fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Small fixed 6 by 10 dp image drawn right after the title, loaded asynchronously
                // from the banner's image URL.
                AsyncImage(
                    model = banner.imageUrl,
                    contentDescription = null,
                    modifier = Modifier.width(6.dp).height(10.dp),
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewPaymentHeaderBannerSmall() {
    PaymentHeaderBannerSmall(
        banner = PaymentHeaderBannerModel.DEFAULT_BANNER,
        onClick = {},
    )
}

@Composable
private fun PaymentHeaderBannerSmall(
    banner: PaymentHeaderBannerModel,
    onClick: (PaymentHeaderBannerModel) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(Color(banner.bgColor))
            // Clickable without ripple indication
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClick(banner) }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(20.dp))
        BannerLottieAnimation(banner.iconUrl)
        Text(
            text = banner.title,
            modifier = Modifier.width(68.dp).height(44.dp),
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            style = payTextStyle12(color = colorResource(R.color.sp), fontWeight = FontWeight.Bold),
        )
    }
}

@Composable
private fun BannerLottieAnimation(url: String) {
    var isPlaying by remember { mutableStateOf(true) }
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(url))
    val progress by animateLottieCompositionAsState(composition, isPlaying = isPlaying)
    // Falls back to a square ratio while the composition is still loading and is null; for
    // example, bounds of 112 by 56 give 2.0.
    val aspectRatio = composition?.bounds?.let { it.width().toFloat() / it.height() } ?: 1f

    // Stop right after start, then play again after a pause
    LaunchedEffect(Unit) {
        // Lets the animation run for only a moment before pausing, so the first frames are shown
        // instead of a blank icon.
        delay(10)
        isPlaying = false
        // Playback resumes about 1810 ms after the effect starts, close to when the banner's enter
        // animation ends.
        delay(1800)
        isPlaying = true
    }

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.size(56.dp).aspectRatio(aspectRatio),
    )
}
