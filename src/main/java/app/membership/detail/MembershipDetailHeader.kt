/*
 * Draws the detail screen's 56dp top bar, which fades in as the alpha argument rises, with a back
 * icon at the start and the partner logo or name in the centre. The caller supplies alpha: at 0
 * there is no visible background and the centre content is fully transparent, and at 1 the partner
 * colour is opaque. The back icon's tint shifts from black to white with the same value.
 */
package app.membership.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.pririnor.payapp.common.compose.payTextStyle16
import androidx.compose.ui.text.style.TextAlign
import membership.R
import feature.membership.model.MembershipAndPartnerUiModel

@Composable
fun Header(
    membershipAndPartner: MembershipAndPartnerUiModel,
    alpha: Float = 0f,
    onBackClick: () -> Unit = {}
) = Box(
    modifier = Modifier
        .run {
            // The EMPTY model gets no background, so partnerColorParsed is read only for a real
            // model; any other model gets the partner colour with its alpha replaced by the given
            // value.
            if (membershipAndPartner != MembershipAndPartnerUiModel.EMPTY) {
                background(Color(membershipAndPartner.partnerColorParsed).copy(alpha = alpha))
            } else {
                this
            }
        }
        .statusBarsPadding()
        .fillMaxWidth()
        .height(56.dp)
) {
    // The tint clamps alpha to 0..1 before lerp, so 0.5 gives a mid grey and any value above 1
    // still gives pure white.
    Icon(
        painter = painterResource(R.drawable.ic_back),
        contentDescription = "back button",
        modifier = Modifier
            .padding(start = 20.dp)
            .size(24.dp)
            .align(Alignment.CenterStart)
            // clickable without ripple
            .composed {
                // Wrapping in composed gives remember a composition to run in, so the same
                // interaction source is kept across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onBackClick() },
                )
            },
        tint = lerp(Color.Black, Color.White, alpha.coerceIn(0f, 1f))
    )
    // This centre box fades with alpha, so at alpha 0 the name or logo is still laid out but
    // cannot be seen.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .height(26.dp)
            .align(Alignment.Center)
            .alpha(alpha)
    ) {
        // A null partner or a null or blank light-theme logo URL falls back to the partner name in
        // white text; otherwise Coil loads the logo from that URL.
        if (membershipAndPartner.partner?.logoUrlForLightTheme.isNullOrBlank()) {
            Text(
                text = membershipAndPartner.partnerName,
                modifier = Modifier.align(Alignment.CenterStart),
                style = payTextStyle16(Color.White, FontWeight.W600, TextAlign.Center)
            )
        } else {
            AsyncImage(
                model = membershipAndPartner.partner?.logoUrlForLightTheme,
                contentDescription = membershipAndPartner.partnerName,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterStart),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

/**
 * Uses NPAY_DEFAULT at the default alpha, so only the black back icon shows.
 */
@Preview(showBackground = true)
@Composable
fun HeaderPreview() = Header(MembershipAndPartnerUiModel.NPAY_DEFAULT)
