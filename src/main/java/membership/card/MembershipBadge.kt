/*
 * Draws a membership card's header row, with the partner's logo or its name on the left and an
 * optional pill-shaped status badge on the right. MembershipLogoAndBadge asks
 * MembershipStatusChecker about the membership, picks one badge label by a fixed priority, and
 * hands the label to MembershipBadge for drawing. The preview functions render both composables
 * with sample data.
 */
package membership.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.pririnor.payapp.common.compose.payTextStyle11
import com.pririnor.payapp.common.compose.payTextStyle17
import com.pririnor.payapp.feature.membership.core.ui.support.MembershipStatusChecker
import feature.membership.model.MembershipAndPartnerUiModel
import androidx.compose.ui.tooling.preview.Preview
import com.pririnor.payapp.R
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.text.isNullOrBlank

@Composable
fun MembershipBadge(
    modifier: Modifier = Modifier,
    text: String
) {
    // The caller's modifier is chained after the built-in clip, background and 19dp height, so it
    // adds to that styling rather than coming before it.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(color = colorResource(R.color.badgeBackground))
            .height(19.dp)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The Box sets no width, so the badge's width follows the label's length plus 8dp of
        // padding on each side.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 8.dp),
            style = payTextStyle11(color = colorResource(R.color.badgeText))
        )
    }
}

@Preview(
    backgroundColor = 0xFFFFFFFF,
)
@Composable
fun MembershipBadgePreview(modifier: Modifier = Modifier) {
    // Renders a fixed sample label on the white background set in the annotation above.
    MembershipBadge(
        text = "배지"
    )
}

@Composable
fun MembershipLogoAndBadge(
    membershipAndPartner: MembershipAndPartnerUiModel
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(26.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Partner logo when one is set, otherwise the partner name as text
        if (membershipAndPartner.partner?.logoUrlForLightTheme.isNullOrBlank().not()) {
            // This branch runs only when the light-theme logo URL is neither null nor blank, and
            // the partner name doubles as the image's content description.
            AsyncImage(
                model = membershipAndPartner.partner?.logoUrlForLightTheme,
                contentDescription = membershipAndPartner.partnerName,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterStart),
                contentScale = ContentScale.FillHeight
            )
        } else {
            // When there is no usable logo, the name is drawn in the partner's parsed brand color.
            Text(
                text = membershipAndPartner.partnerName,
                modifier = Modifier.align(Alignment.CenterStart),
                style = payTextStyle17(
                    color = Color(membershipAndPartner.partnerColorParsed),
                    FontWeight.W600
                )
            )
        }

        // Dormant or withdrawn status overrides the rest: both flags below are forced false when
        // it holds, so a dormant auto-partner membership gets only the dormant label.
        val isDormantOrWithdrawn = MembershipStatusChecker.isDormantOrWithdrawn(
            membershipAndPartner
        )
        val hasTimedLimit = MembershipStatusChecker.isMembershipWithinPeriod(
            membershipAndPartner
        ) && isDormantOrWithdrawn.not()
        val isAutoPartnerMembership = membershipAndPartner.isAutoPartner
                && isDormantOrWithdrawn.not()

        // The first matching branch wins, in the order dormant, within period, auto partner. When
        // none match, the text is null.
        val text = when {
            isDormantOrWithdrawn -> {
                stringResource(R.string.badgeDormant)
            }

            hasTimedLimit -> {
                stringResource(R.string.badgeWithinPeriod)
            }

            isAutoPartnerMembership -> {
                stringResource(R.string.badgeAutoPartner)
            }

            else -> {
                null
            }
        }

        // A null label skips the badge entirely, leaving only the logo or name in the row.
        text?.let {
            // The badge is pinned to the row's end while the logo or name sits at its start.
            MembershipBadge(
                text = it,
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }
    }
}

@Preview
@Composable
fun MembershipLogoAndBadgePreview() {
    // Uses the model's predefined default sample to render the row.
    MembershipLogoAndBadge(
        membershipAndPartner = MembershipAndPartnerUiModel.NPAY_DEFAULT
    )
}
