/*
 * Emits, in order, a 30dp gap, a 1dp divider in the divider colour inset 20dp on each side, and
 * another 30dp gap; also and run only chain these calls.
 */
package app.membership.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import membership.R

@Composable
fun SectionDivider() =
    Spacer(Modifier.height(30.dp))
        .also {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                1.dp,
                color = colorResource(R.color.divider)
            )
        }
        .run { Spacer(Modifier.height(30.dp)) }
