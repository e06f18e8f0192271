/*
 * Shows a centered loading state: a bold loading message above the app's loading Lottie animation,
 * with a fixed gap between them. It takes no parameters and holds no state, so what it shows comes
 * only from resources.
 */
package membership.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.payAppLoadingLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.R

@Composable
fun MembershipLoadingContent() {
    // fillMaxWidth gives the column the full width first, then wrapContentSize shrinks it to its
    // content and centers it within that width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.membership_loading),
            style = payTextStyle18(color = colorResource(R.color.membership_loading_text)),
            fontWeight = FontWeight.W700,
        )
        // The 16dp gap keeps the message and the animation apart.
        Spacer(modifier = Modifier.height(16.dp))
        payAppLoadingLottieAnimation()
    }
}

@Preview
@Composable
fun MembershipLoadingContentPreview() {
    // The preview needs no arguments, since the content takes none.
    MembershipLoadingContent()
}
