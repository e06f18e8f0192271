/*
 * Draws a one-line bold label inside a pill whose height, corner radius and font size come from
 * the size spec, as dp and sp. Each colour is picked on its own: a passed int wins, otherwise the
 * style's colour resource is read at composition.
 */
package app.badge

import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pririnor.welritec.design.badge.WelriTecBadgeType
import com.pririnor.welritec.design.badge.size.WelriTecCapsuleBadgeSize

/**
 * A fully rounded text badge whose colours come as ARGB values (e.g. parsed from a server's
 * "#RRGGBB"); [style] gives the colours when none is passed.
 */
@Composable
fun CapsuleBadge(
    size: WelriTecCapsuleBadgeSize,
    style: WelriTecBadgeType,
    text: String,
    textStartPadding: Dp = 8.dp,
    @ColorInt backgroundColor: Int? = null,
    @ColorInt textColor: Int? = null,
    modifier: Modifier = Modifier,
) {
    // Padding comes after the background, so the fill covers the padded area, and textStartPadding
    // is applied at both ends, keeping the label centred. Color(it) reads the int as ARGB, so an
    // int whose top byte is zero draws transparent.
    Box(
        modifier = modifier
            .height(size.height.dp)
            .background(
                backgroundColor?.let { Color(it) } ?: colorResource(style.bgColor),
                RoundedCornerShape(size.radius.dp),
            )
            .padding(start = textStartPadding, end = textStartPadding),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 with the default overflow cuts a too-long label off at the badge edge.
        Text(
            text = text,
            maxLines = 1,
            style = TextStyle(
                color = textColor?.let { Color(it) } ?: colorResource(style.textColor),
                fontSize = size.fontSize.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
