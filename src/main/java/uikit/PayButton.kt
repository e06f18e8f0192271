/*
 * Draws a clickable rounded box whose height, corner radius and colours come from the caller; its
 * width comes only from modifier. When an icon is given, it is drawn in an iconSize square and the
 * text is not shown. Otherwise the text is drawn at 24sp in the given colour and weight.
 */
package uikit

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * Plain rounded button showing either an icon or a text label, centred.
 */
@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    iconSize: Dp,
    height: Dp,
    cornerRadius: Dp,
    text: String,
    enabled: Boolean,
    @ColorRes textColor: Int,
    fontWeight: FontWeight,
    @ColorRes backgroundColor: Int,
    icon: (@Composable () -> Unit)?,
    onClick: () -> Unit,
) {
    // clip comes before background and clickable, so both the fill and the press indication stay
    // inside the rounded corners. enabled only gates the click; the colours are the same either
    // way.
    Box(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .background(colorResource(backgroundColor))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (icon != null) {
            // The icon lambda draws into an iconSize by iconSize box, which the outer box centres.
            Box(modifier = Modifier.size(iconSize)) { icon() }
        } else {
            Text(
                text = text,
                style = TextStyle(color = colorResource(textColor), fontWeight = fontWeight, fontSize = 24.sp),
            )
        }
    }
}
