/*
 * Shows the membership screen's empty state: a title with a coloured highlight, a grey description
 * and a looping animation, all centred in a column that fills the space above a full-width
 * register button. The register click drives both view models in turn. It records a pending expand
 * operation built from the current membership seqs, then opens the membership page, then sends a
 * click analytics event. The screen keeps no state of its own besides the animation's loaded
 * composition and progress.
 */
package ui.membership.empty

import app.analytics2.Analytics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.button.BoxButtonRes
import feature.membership.model.MembershipAndPartnerUiModel.Companion.collectMembershipSeqs
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.compose.payTextStyle24
import com.pririnor.payapp.common.support.PendingUiOperation
import com.pririnor.payapp.feature.membership.ui.compose.membershipScreenViewModel
import com.pririnor.payapp.feature.membership.ui.compose.membershipViewModel as membershipViewModelLocalValue
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import feature.membership.model.MembershipAndPartnerUiModel
import membershipres.R

@Composable
fun EmptyMembershipScreen() {
    val membershipViewModel = membershipViewModelLocalValue
    val membershipMainViewModel = membershipScreenViewModel
    // Read here during composition, because the onClick lambda runs outside composition, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.screenBackground))
            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height the button leaves free, so the button stays
        // at the bottom and the text and animation sit above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Both parts form one annotated string so they wrap and centre as a single text. The
            // highlight span overrides only the colour; the rest of the text takes titleText from
            // the style below.
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.emptyTitle))
                withStyle(style = SpanStyle(color = colorResource(R.color.titleHighlight))) {
                    append(stringResource(R.string.emptyTitleHighlight))
                }
            }

            Text(
                text = annotatedString,
                style = payTextStyle24(
                    color = colorResource(R.color.titleText),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.emptyDescription),
                style = payTextStyle16(
                    color = Color(0xFF888888),
                    textAlign = TextAlign.Center
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The composition stays null until the raw animation resource is parsed;
            // LottieAnimation draws nothing while it is null.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    R.raw.empty_animation
                )
            )
            // Passing progress through a lambda defers the read to the animation itself, so the
            // looping frames do not recompose the whole column.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )

            // Falls back to a square while the composition is not loaded yet
            val lottieAspectRatio =
                composition?.bounds?.let {
                    // For example, bounds of 300 by 200 give a ratio of 1.5; at the 400dp width
                    // cap the animation is then about 267dp tall.
                    it.width().toFloat() / it.height()
                } ?: 1f
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .fillMaxWidth()
                    .aspectRatio(lottieAspectRatio)
            )
        }

        // The click first snapshots the membership seqs as a set, before the page opens, and wraps
        // them in an ExpandAdded operation. Only then does it navigate and log the event.
        BoxButtonRes(
            modifier = Modifier.fillMaxWidth(),
            size = WelriTecBoxButtonSize.EXTRA_LARGE,
            style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
            text = R.string.registerButton,
            onClick = {
                membershipViewModel.trackOperation(
                    PendingUiOperation.ExpandAdded(
                        membershipViewModel.membershipListFlow.value.data.collectMembershipSeqs().toSet()
                    )
                )
                membershipMainViewModel.openMembershipPage(context)
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/membership.regist")
            }
        )
    }
}

/**
 * The preview composes the real screen, so it reads both view model values just as the app does.
 */
@Preview
@Composable
fun EmptyMembershipScreenPreview() {
    EmptyMembershipScreen()
}
