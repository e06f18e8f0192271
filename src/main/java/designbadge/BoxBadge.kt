/*
 * Draws a one-line text badge in Compose, using a Box with a 4 dp corner radius and 6 dp of side
 * padding. Height and font size come from a capsule size value, and colours come from a badge type
 * unless overridden. An override resource id of 0 means no override, since 0 is never a valid
 * Android resource id. For example, backgroundColorRes 0 with the default type uses the
 * NORMAL_BLACK background colour.
 */
package designbadge

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.badge.WelriTecBadgeType
import com.pririnor.welritec.design.badge.size.WelriTecCapsuleBadgeSize

/** Corner radius of a box (square-cornered) badge. */
private val boxBadgeRadius = 4.dp

/**
 * A text badge with slightly rounded corners (Compose), as high as [capsuleBadgeSize] and with its
 * font size. [textColorRes] and [backgroundColorRes], when not 0, take the place of the colours of
 * [badgeType].
 */
@Composable
fun BoxBadge(
    modifier: Modifier = Modifier,
    text: String,
    badgeType: WelriTecBadgeType = WelriTecBadgeType.NORMAL_BLACK,
    capsuleBadgeSize: WelriTecCapsuleBadgeSize = WelriTecCapsuleBadgeSize.MEDIUM,
    fontWeight: WelriTecFontWeight = WelriTecFontWeight.BOLD,
    @ColorRes textColorRes: Int = 0,
    @ColorRes backgroundColorRes: Int = 0,
) {
    // The caller's modifier comes first, and padding comes after background. So the background
    // fills the whole fixed height, including the 6 dp sides, while the padding only insets the
    // text.
    Box(
        modifier = modifier
            .height(capsuleBadgeSize.height.dp)
            .background(
                colorResource(if (backgroundColorRes != 0) backgroundColorRes else badgeType.bgColor),
                RoundedCornerShape(boxBadgeRadius),
            )
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines 1 keeps long text on one line, so it cannot grow past the fixed height.
        // FontWeight takes the numeric weight and accepts only values from 1 to 1000.
        Text(
            text = text,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(if (textColorRes != 0) textColorRes else badgeType.textColor),
                fontSize = capsuleBadgeSize.fontSize.sp,
                fontWeight = FontWeight(fontWeight.weight),
            ),
        )
    }
}
