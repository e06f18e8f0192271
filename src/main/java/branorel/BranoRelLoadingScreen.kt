/*
 * Draws a full-width, 200dp-tall rounded skeleton block coloured from the skeletonColor resource.
 */
package branorel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonModified
import com.pririnor.payapp.feature.wallet.ui.R

/**
 * Takes no parameters, so every caller gets the same fixed size, 12dp corner radius and colour.
 */
@Composable
internal fun BranoRelLoading() {
    RoundedCornerSkeletonModified(
        modifier = Modifier.fillMaxWidth().height(200.dp),
        radius = 12.dp,
        color = colorResource(R.color.skeletonColor)
    )
}
