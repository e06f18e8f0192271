/*
 * Plays Lottie animations from raw resources on an endless loop. InfiniteLottieAnimation loads a
 * composition, loops its progress forever and sizes itself from the animation's own bounds; the
 * three error illustrations call it with fixed resources. payAppLoadingLottieAnimation repeats the
 * same load-and-loop steps but uses a fixed small box, defaulting to a spinner.
 */
package com.pririnor.payapp.common.compose

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import resources.R

@Composable
internal fun InfiniteLottieAnimation(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    // The composition stays null until the raw resource is parsed, so its bounds and progress are
    // unavailable before then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // Keep the animation's own aspect ratio, falling back to square while it is not loaded
    val ratio = composition?.bounds?.let {
        // For bounds 400 wide by 300 high this gives 400f / 300 ≈ 1.33, so a full-width view gets
        // a height of three quarters of its width.
        it.width().toFloat() / it.height()
    } ?: 1f
    // The caller's modifier comes before aspectRatio, so with the default fillMaxWidth the width
    // is settled first and the height follows from the ratio.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .then(modifier)
            .aspectRatio(ratio)
    )
}

@Composable
fun PayAppApiErrorLottieAnimation() = InfiniteLottieAnimation(
    rawRes = R.raw.lottie_illus_api_error
)

@Composable
fun payAppLoadingLottieAnimation(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int = R.raw.lottie_spinner
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // The fixed 38 by 10 dp size is applied ahead of the caller's modifier.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .width(38.dp)
            .height(10.dp)
            .then(modifier)
    )
}

@Composable
fun PayAppServerErrorLottieAnimation() = InfiniteLottieAnimation(
    rawRes = R.raw.lottie_illus_waiting_accrediting
)

@Composable
fun PayAppWifiErrorLottieAnimation() = InfiniteLottieAnimation(
    rawRes = R.raw.lottie_illus_network_unstable
)
