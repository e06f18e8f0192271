/*
 * Renders either an empty-list state or a load-error state, chosen by isEmpty, with a retry button
 * that forwards to the caller's onClick. The same flag selects both the animation and the message,
 * so the two always stay paired.
 */
package nearby.merchant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.button.BoxButtonRes
import com.pririnor.payapp.common.compose.RetryIcon
import com.pririnor.payapp.common.compose.InfiniteLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun NearbyMerchantListErrorScreen(isEmpty: Boolean, onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier =  Modifier
            .height(10.dp))

        // When isEmpty is true this picks the empty animation; when it is false it picks the
        // default animation, the same one the no-merchant screen shows.
        InfiniteLottieAnimation(
            rawRes = if (isEmpty) R.raw.empty_animation else R.raw.default_animation,
            modifier = Modifier.width(142.dp)
        )

        Spacer(modifier =  Modifier
            .height(16.dp))

        // For example, isEmpty false shows the load-error message, which matches the default
        // animation above.
        Text(
            text = stringResource(id = if (isEmpty) R.string.emptyListMessage else R.string.loadErrorMessage),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            style = payTextStyle18(
                color = colorResource(id = R.color.messageTextColor),
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(
            modifier =
            Modifier
                .height(16.dp)
        )

        // At 78 by 36 dp it is narrower than the map button, and it carries a leading retry icon;
        // this screen holds no retry state of its own, so what a tap does depends entirely on the
        // caller.
        BoxButtonRes(
            modifier = Modifier
                .size(78.dp, 36.dp),
            size = WelriTecBoxButtonSize.SMALL,
            style = WelriTecButtonStyle.BASIC_GRAY,
            text = R.string.retryButtonText,
            onClick = { onClick() },
            leadingIcon = {
                RetryIcon()
            }
        )

        Spacer(modifier = Modifier.height(30.dp))
    }
}
