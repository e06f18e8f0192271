/*
 * Renders the empty state of the coupon benefits section as a centered column with a looping
 * animation, a message, and a tappable action row. The message depends on the selected tab. Only
 * the action row responds to taps, and it forwards them to the caller's onClick.
 */
package app.coupon.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pririnor.payapp.common.compose.InfiniteLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.feature.coupon.ui.nearby.common.CouponBenefitsTab
import coupon.ui.R

@Composable
internal fun CouponBenefitsEmptyScreen(
    tab: CouponBenefitsTab,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The animation keeps 18dp of side padding and a fixed 100dp height, and stops widening at
        // 400dp so it does not stretch on wide screens.
        InfiniteLottieAnimation(
            rawRes = R.raw.coupon_benefits_empty,
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .widthIn(max = 400.dp)
                .height(100.dp)
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = if (tab == CouponBenefitsTab.COUPON) {
                stringResource(R.string.coupon_benefits_empty_coupon)
            } else {
                stringResource(R.string.coupon_benefits_empty_default)
            },
            style = payTextStyle14(
                color = colorResource(R.color.coupon_benefits_empty_text),
                fontWeight = FontWeight.W400,
                lineHeight = 20.sp
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // 리플 없이 클릭을 받는다
        Row(
            modifier = Modifier
                .composed {
                    // The clickable is wrapped in composed because remember needs a composition
                    // scope inside the modifier chain. That keeps one interaction source per use
                    // of this row across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onClick() }
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.coupon_benefits_empty_action),
                style = payTextStyle14(
                    color = colorResource(R.color.coupon_benefits_empty_action),
                    fontWeight = FontWeight.W700,
                    lineHeight = 20.sp
                )
            )
            Spacer(Modifier.width(2.dp))
            // The icon is tinted with the same color resource as the action label so the two read
            // as one control. A null contentDescription leaves the label text to describe the
            // action for accessibility.
            Image(
                painter = painterResource(R.drawable.ic_coupon_benefits_empty_action),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.coupon_benefits_empty_action))
            )
        }
    }
}
