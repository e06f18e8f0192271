/*
 * Lays out an optional leading slot, a clickable text label and an optional trailing slot in a row
 * centered on both axes. The font size takes the size object's `fontSize` as dp and converts it to
 * sp with the current density. Because of that conversion, the text keeps its dp size whatever the
 * user's font scale.
 */
package app.ui.button

import androidx.annotation.ColorRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.createTextStyle
import com.pririnor.welritec.design.button.size.WelriTecTextButtonSize
import app.resources7.ResourceIds

/**
 * `enabled` only switches the underline on; clicks still fire when it is false. The caller's
 * `modifier` and the click handler apply to the text alone, not to the row or the leading and
 * trailing content.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    size: WelriTecTextButtonSize,
    text: String,
    fontWeight: FontWeight = FontWeight.Bold,
    enabled: Boolean = false,
    @ColorRes colorRes: Int = ResourceIds.Colors.LINE_1,
    textAlign: TextAlign = TextAlign.Center,
    onClick: () -> Unit,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading?.invoke()
        Text(
            text = text,
            modifier =
                Modifier
                    // Click without a ripple indication
                    .composed {
                        // The `composed` block lets `remember` hold one interaction source per
                        // text element across recompositions. Passing a null indication leaves
                        // taps with no visual response.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onClick() }
                    }
                    .then(modifier),
            textAlign = textAlign,
            style =
                createTextStyle(
                    fontSize = with(LocalDensity.current) { size.fontSize.dp.toSp() },
                    color = colorResource(id = colorRes),
                    fontWeight = fontWeight,
                    textDecoration = if (enabled) TextDecoration.Underline else TextDecoration.None,
                ),
        )
        // A null slot adds nothing, so the row then holds only the label.
        trailing?.invoke()
    }
}
