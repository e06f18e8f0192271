/*
 * Draws a single-line text label centred in a Box. The box's height, corner radius and font size
 * come from size. Colours come from type unless textColor or color is non-zero, so 0 is the "no
 * override" marker and cannot itself be passed as a colour resource.
 */
package badge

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

/**
 * A fully rounded text badge (Compose). [textColor] and [color] (background), when not 0, take the
 * place of the colours of [type].
 */
@Composable
fun CapsuleBadge(
    modifier: Modifier = Modifier,
    text: String,
    fontWeight: WelriTecFontWeight = WelriTecFontWeight.BOLD,
    @ColorRes textColor: Int = 0,
    @ColorRes color: Int = 0,
    type: WelriTecBadgeType = WelriTecBadgeType.NORMAL_BLACK,
    size: WelriTecCapsuleBadgeSize = WelriTecCapsuleBadgeSize.MEDIUM,
) {
    // The caller's modifier applies first, then the height. The background comes before the
    // padding, so the rounded fill covers the full size and the 8 dp horizontal padding lies
    // inside the coloured shape.
    Box(
        modifier = modifier
            .height(size.height.dp)
            .background(
                colorResource(if (color != 0) color else type.bgColor),
                RoundedCornerShape(size.radius.dp),
            )
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines 1 keeps the label to one line, and longer text is clipped, Text's default
        // overflow. fontWeight.weight must lie in FontWeight's 1 to 1000 range or FontWeight
        // throws.
        Text(
            text = text,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(if (textColor != 0) textColor else type.textColor),
                fontSize = size.fontSize.sp,
                fontWeight = FontWeight(fontWeight.weight),
            ),
        )
    }
}
