/*
 * Renders the screen shown when no nearby merchant is listed: an animation, a message and a small
 * button that opens a place map in the in-app browser. The button's click passes the optional
 * merchant entity to openInAppBrowser, which picks a map URL from PayUrlMapper through
 * ApiRouterFacade and opens it with WebViewNavigator.
 */
package nearby.merchant.ui

import android.content.Context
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.model.NearbyMerchantEntity
import app.ui.button.BoxButtonRes
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import com.pririnor.payapp.common.compose.InfiniteLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.pririnor.payapp.feature.pay.ui.R

@Composable
internal fun NearbyMerchantListEmptyScreen(inAppBrowser: WebViewNavigator, apiRouterAccessor: ApiRouterFacade, nearbyMerchant: NearbyMerchantEntity?) {
    // Context is read here, during composition, because LocalContext can only be read in a
    // composable and the click lambda runs outside composition; it is captured and passed on to
    // the browser.
    val context = LocalContext.current
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier =  Modifier
            .height(10.dp))

        InfiniteLottieAnimation(
            rawRes = R.raw.default_animation,
            modifier = Modifier.width(142.dp)
        )

        Spacer(modifier =  Modifier
            .height(16.dp))

        Text(
            text = stringResource(id = R.string.noMerchantMessage),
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

        // Fixed at 87 by 36 dp; each click builds a fresh URL from the entity captured when this
        // composable last ran.
        BoxButtonRes(
            modifier = Modifier
                .size(87.dp, 36.dp),
            size = WelriTecBoxButtonSize.SMALL,
            style = WelriTecButtonStyle.BASIC_GRAY,
            text = R.string.openMapButtonText,
            onClick = {
                openInAppBrowser(nearbyMerchant, inAppBrowser, context, apiRouterAccessor)
            })

        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Opens exactly one URL per call, and the entity decides which URL builder is used.
 */
private fun openInAppBrowser(nearbyMerchant: NearbyMerchantEntity?, inAppBrowser: WebViewNavigator, context: Context, apiRouterAccessor: ApiRouterFacade) {
    // Coordinates are sent only when an entity exists and its isSuccess flag is false; a null
    // entity, or one whose isSuccess is true, gets the map without location.
    if (nearbyMerchant != null && !nearbyMerchant.isSuccess) {
        val longitude = nearbyMerchant.longitude
        val latitude = nearbyMerchant.latitude
        // Longitude goes in as x and latitude as y, so swapping them would centre the map on a
        // different point.
        val url = PayUrlMapper.getPlaceMapUrl(apiRouterAccessor = apiRouterAccessor, x = longitude, y = latitude)
        inAppBrowser.open(context, url)
    } else {
        val url = PayUrlMapper.getPlaceMapWithoutLocationUrl(apiRouterAccessor = apiRouterAccessor)
        inAppBrowser.open(context, url)
    }
}
