/*
 * Shows a wallet banner as a card that grows open from zero height and passes its two taps to a
 * view model. WalletBannerScreen collects the banner from the view model's state flow, asks for it
 * again through a resume hook and starts the refresh subscription once. It composes
 * WalletBannerContent only while the banner differs from WalletBanner.empty. The content only
 * reports taps. The screen's handlers log an analytics key, then either close the banner or open
 * its action URL and clear it.
 */
package com.pririnor.payapp.feature.wallet.ui.banner

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.pririnor.payapp.common.compose.ExtendedLifecycleResumedEffect
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.feature.wallet.core.domain.entity.WalletBannerSnoozeType
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import app.analytics2.Analytics
import app.resources7.ResourceIds
import app.ui.button.BoxButton
import velsatro.WalletBanner

/**
 * Holds no data state of its own, so the caller decides which banner is shown and what each
 * callback does.
 */
@Composable
fun WalletBannerContent(
    banner: WalletBanner,
    onBannerClick: (WalletBanner) -> Unit,
    onBannerDismiss: (WalletBanner) -> Unit
) {
    // Starts false so the first frame has zero height. The state lasts only while this composable
    // stays in composition, so the animation replays only when it is composed anew.
    var visible by remember { mutableStateOf(false) }

    // 목표 높이를 살짝 넘었다가 돌아오는 커브
    val easing = CubicBezierEasing(0.34f, 1.50f, 0.54f, 1.00f)

    // The height goes from 0dp to 157dp over 500ms. The curve's second control point has y = 1.50,
    // so the card briefly grows taller than 157dp before it settles.
    val yOffset by animateDpAsState(
        targetValue = if (visible) 157.dp else 0.dp,
        animationSpec = tween(
            durationMillis = 500,
            easing = easing,
        ),
    )

    // Runs once after the first composition. Setting visible here, instead of starting it as true,
    // gives animateDpAsState a 0dp start to animate from.
    LaunchedEffect(Unit) {
        visible = true
    }

    // clipToBounds comes before height, so children laid out for the full card are cut off while
    // the animated height is still small.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .height(yOffset)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.wallet_banner_background))
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(18.dp)
                .size(16.dp)
                // 리플 없이 클릭
                .composed {
                    // This tap calls onBannerClick, which the screen uses as the close path. The
                    // remember inside composed keeps one interaction source across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onBannerClick(banner)
                    }
                },
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(18.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(
                    model = banner.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(77.dp)
                        .height(61.dp),
                    contentScale = ContentScale.FillWidth,
                    alignment = Alignment.TopCenter,
                    error = painterResource(R.drawable.wallet_banner_placeholder),
                    placeholder = painterResource(R.drawable.wallet_banner_placeholder),
                )
                Spacer(Modifier.width(10.dp))
                // weight(1f) gives the text the width left after the 77dp image and the 10dp
                // spacer. The column's 18dp padding plus this 26dp padding end the text 44dp from
                // the card's right edge. That clears the close icon, which takes the outer 34dp
                // (18dp inset plus 16dp size).
                Text(
                    text = banner.content,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 26.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = payTextStyle16(
                        colorResource(R.color.wallet_banner_text),
                        FontWeight.W700
                    ),
                )
            }

            Spacer(Modifier.height(12.dp))

            // The full-width button reports through onBannerDismiss, which the screen uses to open
            // the banner's action URL.
            BoxButton(
                onClick = {
                    onBannerDismiss(banner)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = banner.actionLabel,
                style = WelriTecButtonStyle.TERTIARY,
                size = WelriTecBoxButtonSize.LARGE,
            )
        }
    }
}

@Composable
internal fun WalletBannerScreen(
    viewModel: WalletBannerViewModel = hiltViewModel()
) {
    // Collection pauses when the lifecycle drops below the started state.
    val banner by viewModel.bannerStateFlow.collectAsStateWithLifecycle()

    // The lambda given to setOnResume calls getWalletBanner, so the banner is requested again from
    // that hook and not only at first composition.
    ExtendedLifecycleResumedEffect(Unit) {
        setOnResume {
            viewModel.getWalletBanner()
        }
    }

    // Runs in a coroutine tied to this composable. The subscription starts once on entry, and the
    // coroutine is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.subscribeRefreshEvent()
    }

    // WalletBanner.empty means nothing is shown. Moving from EMPTY to a real banner composes the
    // content fresh, so the open animation plays.
    if (banner != WalletBanner.empty) {
        // Both handlers log before they call the view model. In the button handler, openUrl runs
        // before clearBanner. Once the flow emits empty, the content leaves composition and its
        // animation state is dropped.
        WalletBannerContent(
            banner = banner,
            onBannerClick = { banner ->
                Analytics.sendSimpleNClickEvent(banner.closeEventKey)
                viewModel.closeBanner(banner)
            },
            onBannerDismiss = { banner ->
                Analytics.sendSimpleNClickEvent(banner.actionEventKey)
                viewModel.openUrl(banner.actionUrl)
                viewModel.clearBanner()
            }
        )
    }
}

@Preview
@Composable
fun WalletBannerContentPreview() {
    // Fixed sample values let the card render in the preview without a view model.
    val banner = WalletBanner(
        id = "1",
        sequence = 1,
        isDisplayable = true,
        isEnabled = true,
        content = "스무살이 되는 브라운님,\n곧 성인 서비스로 바뀌어요",
        imageUrl = "",
        actionLabel = "서비스 둘러보기",
        actionUrl = "",
        exposureStartTime = 0L,
        exposureEndTime = 0L,
        snoozeType = WalletBannerSnoozeType.NONE,
        actionEventKey = "",
        closeEventKey = ""
    )
    WalletBannerContent(
        banner = banner,
        onBannerClick = { },
        onBannerDismiss = { }
    )
}
