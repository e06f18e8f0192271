/*
 * Renders the coupon home's empty state, with text and a looping animation chosen by the tab
 * currently selected in the view model. The selected tab is collected in a lifecycle-aware way, so
 * switching tabs recomposes the screen with the other tab's strings and animation file. Content is
 * stacked from the top, and a flexible spacer pushes the list footer to the bottom of the
 * available height.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import feature.coupon.callback.CouponScreenCallbacks
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pririnor.payapp.common.app.tab.coupon.CouponTabType
import com.pririnor.payapp.common.compose.TitleWithSummary
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.compose.payTextStyle24
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.common.CouponCardListFooter
import coupon.ui.R

import androidx.compose.ui.text.style.TextAlign

/**
 * The view model supplies only the selected tab; the callbacks are not used here and are handed
 * straight to the footer.
 */
@Composable
fun CouponEmptyScreen(
    couponViewModel: CouponNewHomeViewModel,
    couponManageListener: CouponScreenCallbacks,
) {
    val selectedTabType by couponViewModel.selectedTabStateFlow.collectAsStateWithLifecycle()

    // These are assigned only inside the when below, with no else branch, so a new tab type will
    // not compile until it gets a branch that assigns all four.
    val title: String
    val description: String
    val ctaText: String
    val lottieRaw: Int
    when (selectedTabType) {
        CouponTabType.ONSITE_COUPON -> {
            title = stringResource(R.string.coupon_empty_onsite_title)
            description = stringResource(R.string.coupon_empty_onsite_description)
            ctaText = stringResource(R.string.coupon_empty_onsite_summary)
            lottieRaw = R.raw.coupon_empty_onsite
        }

        CouponTabType.E_COUPON -> {
            title = stringResource(R.string.coupon_empty_ecoupon_title)
            description = stringResource(R.string.coupon_empty_ecoupon_description)
            ctaText = stringResource(R.string.coupon_empty_ecoupon_summary)
            lottieRaw = R.raw.coupon_empty_ecoupon
        }
    }

    // The composition is null while the raw resource loads, which is why the aspect ratio below
    // needs a fallback.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRaw))
    // Yields progress that loops from 0 to 1 indefinitely, read lazily by the animation's progress
    // lambda.
    val anim by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

    // Width-to-height ratio of the animation, 1 until the composition is loaded
    val aspectRatio = composition?.bounds?.let { it.width().toFloat() / it.height() } ?: 1f
    val paddingSize = 20.dp

    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(80.dp))

        // The summary slot receives the tab's summary string, styled like the title but with its
        // own color.
        TitleWithSummary(
            title = title,
            summary = ctaText,
            textStyle = payTextStyle24(
                colorResource(R.color.coupon_empty_title_text),
                FontWeight.W700,
                TextAlign.Center,
            ),
            summaryStyle = payTextStyle24(
                colorResource(R.color.coupon_empty_summary_text),
                FontWeight.W700,
                TextAlign.Center,
            ),
        )

        Text(
            text = description,
            modifier = Modifier.padding(top = 16.dp),
            style = payTextStyle16(
                colorResource(R.color.coupon_empty_description_text),
                FontWeight.W400,
                TextAlign.Center,
            ),
        )

        Spacer(Modifier.height(50.dp))

        // With matchHeightConstraintsFirst false, the height comes from the padded width, so 320dp
        // of width at a ratio of 1.6 gives 200dp. The 400dp cap limits tall or narrow animations.
        LottieAnimation(
            composition = composition,
            progress = { anim },
            modifier = Modifier.padding(horizontal = paddingSize)
                .heightIn(max = 400.dp)
                .fillMaxWidth()
                .aspectRatio(aspectRatio, matchHeightConstraintsFirst = false)
        )

        // Takes all leftover height in the column so the footer sits at the bottom whatever the
        // content above measures.
        Spacer(Modifier.weight(1f))

        CouponCardListFooter(selectedTabType, couponManageListener, true)
    }
}
