/*
 * Renders a fixed-height banner that guides the user toward issuing point money. The stateful
 * entry point collects the view model's account state and reduces it to one flag, whether issuing
 * is allowed, then passes that flag and three callbacks to a stateless content composable. The
 * content stacks a close icon, a title, an underlined guide link, a looping animation and an issue
 * button inside a rounded 380dp box. Every click goes straight to a caller lambda, so the banner
 * keeps no state of its own, and the preview drives the content alone with the button disabled.
 */
package app.branorel.guide

import account.PointMoneyAccountState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.button.BoxButtonRes
import com.pririnor.payapp.common.compose.InfiniteLottieAnimation
import com.pririnor.payapp.common.compose.bodyTextStyle
import com.pririnor.payapp.common.compose.payTextStyle20
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModel
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import design.R as DesignR

@Composable
fun BranoRelGuideBannerScreen(
    viewModel: BranoRelViewModel,
    onCloseClick: () -> Unit,
    onIssueClick: () -> Unit,
    onGuideClick: () -> Unit
) {
    // collectAsState recomposes this function whenever the account state emits, so the button's
    // enabled flag always follows the latest value.
    val accountState by viewModel.accountState.collectAsState()
    // Only the Issuable case enables the button; every other state disables the issue action,
    // while the close icon and guide link stay clickable.
    GuideBannerContent(
        enabled = accountState.data is PointMoneyAccountState.Issuable,
        onCloseClick = onCloseClick,
        onIssueClick = onIssueClick,
        onGuideClick = onGuideClick
    )
}

@Composable
fun GuideBannerContent(
    enabled: Boolean,
    onCloseClick: () -> Unit,
    onIssueClick: () -> Unit,
    onGuideClick: () -> Unit
) {
    // Modifier order matters here: clip comes before background, so the colour fills only the
    // rounded shape with 12dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(380.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.guide_banner_background))
            .clipToBounds(),
        contentAlignment = Alignment.TopCenter
    ) {
        Icon(
            painter = painterResource(DesignR.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(18.dp)
                .size(16.dp)
                // Click without ripple indication
                .composed {
                    // remember inside composed keeps one interaction source per element across
                    // recompositions, instead of creating a new one each time.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onCloseClick() }
                    )
                },
            tint = colorResource(DesignR.color.icon_tint)
        )

        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Vertical rhythm from the top: 30dp gap, title, 10dp gap, link, then the animation
            // with 11dp top padding.
            Spacer(modifier = Modifier.height(30.dp))
            // The 20-size text style is reused only for its colour and weight; copy raises the
            // font size to 26sp.
            Text(
                text = stringResource(R.string.point_money_guide_banner_title),
                style = payTextStyle20(
                    color = colorResource(R.color.guide_banner_title),
                    fontWeight = FontWeight.Normal,
                ).copy(fontSize = 26.sp)
            )

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.point_money_guide_banner_guide),
                modifier = Modifier.composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onGuideClick() }
                    )
                },
                textDecoration = TextDecoration.Underline,
                style = bodyTextStyle(
                    color = colorResource(R.color.guide_banner_link)
                )
            )

            // The animation loops for as long as the banner is shown and is fixed at 328 by 191dp.
            InfiniteLottieAnimation(
                rawRes = R.raw.point_money_guide_banner, modifier = Modifier
                    .padding(top = 11.dp)
                    .width(328.dp)
                    .height(191.dp)
            )
        }

        // Padding pins the button region to the bottom. Of the 380dp height, 314dp top and 18dp
        // bottom padding leave 48dp for the button, with 18dp side margins.
        Box(
            modifier = Modifier
                .padding(start = 18.dp, top = 314.dp, end = 18.dp, bottom = 18.dp)
                .align(Alignment.BottomCenter)
                .clipToBounds()
        ) {
            // enabled gates only this button; its click simply forwards to onIssueClick.
            BoxButtonRes(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                size = WelriTecBoxButtonSize.LARGE,
                text = R.string.point_money_guide_banner_issue,
                enabled = enabled,
                onClick = { onIssueClick() }
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun GuideBannerPreview() {
    // The wrapper matches the banner's 380dp height so the preview frame fits the content.
    Box(modifier = Modifier.fillMaxWidth().height(380.dp)) {
        GuideBannerContent(
            enabled = false,
            onCloseClick = {},
            onIssueClick = {},
            onGuideClick = {}
        )
    }
}
