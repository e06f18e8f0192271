/*
 * Builds two Compose error cards with one shared layout: a looping animation, a bold title, an
 * optional description, and then either a retry button or a loading animation. Callers pass raw
 * and string resource ids, and each function turns them into text and colours with stringResource
 * and colorResource as it composes. A description id of 0 hides the description and its spacer.
 * RetryIcon gives the button its leading icon, and ErrorScreenPreview draws ErrorScreen at a fixed
 * 500 dp height with a click handler that does nothing.
 */
package com.pririnor.payapp.common.compose

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources7.ResourceIds
import app.ui.button.BoxButtonRes
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Error card that ends in a retry button. The caller's modifier comes first in the chain, so its
 * constraints apply before the full-width fill. Padding comes before background, so the rounded
 * card colour is drawn inside the 16 dp side margins rather than under them.
 */
@Composable
@UiComposable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    @RawRes animationRes: Int,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @StringRes buttonRes: Int,
    onRetryButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .background(
                colorResource(id = ResourceIds.DimenIds.cardBackground),
                RoundedCornerShape(12.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        InfiniteLottieAnimation(
            rawRes = animationRes,
            modifier = Modifier.height(60.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))

        // The fixed 24 dp height keeps the title row the same size whatever the string, so a
        // longer title does not push the button down.
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.height(24.dp),
            style = payTextStyle18(
                color = colorResource(id = ResourceIds.DimenIds.titleText),
                fontWeight = FontWeight.Bold,
            ),
        )

        // The spacer sits inside the check, so a missing description also removes its 8 dp gap.
        // With a description, title and button are 8 + 21 + 16 dp apart; without one, they are
        // only 16 dp apart.
        descriptionRes.let { descriptionId ->
            // 0 means there is no description to show
            if (descriptionId != 0) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = descriptionId),
                    modifier = Modifier.height(21.dp),
                    style = payTextStyle15(
                        color = colorResource(id = ResourceIds.DimenIds.descriptionText),
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The button has a fixed 78 by 36 dp size, and buttonRes goes to it as a resource id, not
        // resolved text. The click lambda only forwards to the caller's callback.
        BoxButtonRes(
            modifier = Modifier.size(78.dp, 36.dp),
            size = WelriTecBoxButtonSize.SMALL,
            style = WelriTecButtonStyle.BASIC_GRAY,
            text = buttonRes,
            leadingIcon = {
                RetryIcon()
            },
            onClick = {
                onRetryButtonClick.invoke()
            },
        )
    }
}

/**
 * Preview only: it runs ErrorScreen with an empty retry callback, so the button does nothing here.
 */
@Composable
@Preview()
fun ErrorScreenPreview() {
    ErrorScreen(
        modifier = Modifier.height(500.dp),
        animationRes = ResourceIds.Styles.errorAnimation,
        titleRes = ResourceIds.Colors.errorTitle,
        descriptionRes = ResourceIds.Colors.errorDescription,
        buttonRes = ResourceIds.Colors.retryButtonText,
        onRetryButtonClick = { },
    )
}

/**
 * Matches ErrorScreen step for step but takes no click callback and ends with
 * payAppLoadingLottieAnimation where the button would be. Spacing, heights and colours are
 * repeated, not shared, so a layout change made to one function must also be made to the other to
 * keep the two cards aligned.
 */
@Composable
@UiComposable
fun ErrorScreenWithLoading(
    modifier: Modifier = Modifier,
    @RawRes animationRes: Int,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .background(
                colorResource(id = ResourceIds.DimenIds.cardBackground),
                RoundedCornerShape(12.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        InfiniteLottieAnimation(
            rawRes = animationRes,
            modifier = Modifier.height(60.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.height(24.dp),
            style = payTextStyle18(
                color = colorResource(id = ResourceIds.DimenIds.titleText),
                fontWeight = FontWeight.Bold,
            ),
        )

        // Same rule as in ErrorScreen: an id of 0 skips both the spacer and the text, so the
        // loading animation sits 16 dp below the title.
        descriptionRes.let { descriptionId ->
            // 0 means there is no description to show
            if (descriptionId != 0) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(id = descriptionId),
                    modifier = Modifier.height(21.dp),
                    style = payTextStyle15(
                        color = colorResource(id = ResourceIds.DimenIds.descriptionText),
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        payAppLoadingLottieAnimation()
    }
}

/**
 * Also marked as a preview. contentDescription is null, which marks the 16 dp icon as decorative,
 * because the button text next to it already names the action.
 */
@Preview
@Composable
fun RetryIcon() {
    Image(
        painter = painterResource(id = ResourceIds.Drawable2.retryIcon),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
}
