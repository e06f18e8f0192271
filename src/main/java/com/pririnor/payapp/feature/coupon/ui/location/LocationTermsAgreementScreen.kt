/*
 * Shows a dismissible sheet asking the user to agree to location terms, with a title, a
 * link-styled description and a primary agree button. The composable collects the location state
 * from LocationManager and hands the State holder and the view model to two private click
 * handlers. Each handler, like the close icon, sends its own click analytics event before doing
 * anything else. The terms-link handler picks between opening a URL and closing, while the agree
 * handler records agreement in the view model and then always closes through the caller's
 * onClickClose callback.
 */
package com.pririnor.payapp.feature.coupon.ui.location

import app.analytics2.Analytics
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import baseres.R as BaseR
import app.ui.button.BoxButton
import com.pririnor.payapp.common.app.location.LocationManager
import com.pririnor.payapp.common.app.location.LocationAccessStatus
import com.pririnor.payapp.common.app.location.support.LocationTermsAgreementState
import com.pririnor.payapp.common.compose.payTextStyle15
import com.pririnor.payapp.common.compose.payTextClickableUnderlined
import com.pririnor.payapp.common.compose.payTextStyle11
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModel
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import featureres.R as FeatureR

@Composable
internal fun LocationTermsAgreementScreen(
    couponBenefitsViewModel: CouponBenefitsViewModel,
    onClickClose: () -> Unit,
    locationManager: LocationManager,
) {
    val context = LocalContext.current
    // Kept as a State holder rather than read into a value so the click handler reads the latest
    // status at tap time, not the status captured when the screen was composed.
    val locationState = locationManager.locationState.collectAsStateWithLifecycle()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Box is aligned TopStart, but this modifier aligns the icon TopEnd, so the close
            // icon sits in the top right corner with 16dp padding from the top and end.
            Icon(
                painter = painterResource(BaseR.drawable.ic_close),
                contentDescription = stringResource(BaseR.string.close),
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .size(22.dp)
                    .align(Alignment.TopEnd)
                    .noRipple {
                        // The event is sent before onClickClose so it is recorded even if closing
                        // removes this screen.
                        Analytics.sendSimpleNClickEvent("Mpayapp.pay/domcpn.loctosclose")
                        onClickClose()
                    },
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 21.dp,
                    top = 2.dp,
                    end = 21.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(FeatureR.string.location_terms_agreement_title),
                textAlign = TextAlign.Center,
                style = payTextStyle15(colorResource(FeatureR.color.text_title), FontWeight.Bold)
            )
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            // Only the underlined body part is meant as the link; a tap goes to onLocationAction
            // with the live State, the view model, the close callback and the current Context.
            payTextClickableUnderlined(
                textPrefix = stringResource(FeatureR.string.location_terms_agreement_desc),
                textBody = stringResource(FeatureR.string.location_terms_agreement_view_terms),
                onClick = {
                    onLocationAction(
                        locationState,
                        couponBenefitsViewModel,
                        onClickClose,
                        context
                    )
                },
                styleForTextPrefix = payTextStyle11(colorResource(FeatureR.color.text_description), FontWeight.Normal),
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The agree action takes no location state; it delegates entirely to onAgreeClick.
            BoxButton(
                modifier = Modifier.fillMaxWidth(),
                style = WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                size = WelriTecBoxButtonSize.LARGE,
                text = stringResource(FeatureR.string.location_terms_agreement_agree),
                onClick = {
                    onAgreeClick(couponBenefitsViewModel, onClickClose)
                },
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

// Opens the terms link when one is available; otherwise gives up and closes the screen.
private fun onLocationAction(
    locationState: State<LocationAccessStatus>,
    model: CouponBenefitsViewModel,
    onClickClose: () -> Unit,
    context: Context
) {
    // Logged on every tap, whether the link is then opened or the screen is closed.
    Analytics.sendSimpleNClickEvent("Mpayapp.pay/domcpn.loctosview")
    // Read from the State holder at click time, so a link that arrives after composition is still
    // used.
    val url =
        locationState.value.locationBasedServiceProvisionLink
    // Both checks must pass: an ERROR agreement state with a non-empty link still falls to the
    // else branch, and so does a non-ERROR state whose link is an empty string.
    if (locationState.value.termsAgreement != LocationTermsAgreementState.ERROR && url.isNotEmpty()) {
        model.openUrl(context, url)
    } else {
        // The navigation event is posted before onClickClose runs, so the view model receives it
        // while this screen is still shown.
        model.postNavigationEvent()
        onClickClose()
    }
}

/**
 * Handles the agree button by sending its click event, telling the view model the terms were
 * agreed, and then closing the screen.
 */
private fun onAgreeClick(
    model: CouponBenefitsViewModel,
    onClickClose: () -> Unit,
) {
    Analytics.sendSimpleNClickEvent("Mpayapp.pay/domcpn.loctosagree")
    // Agreement is recorded before the close callback, so the view model has it by the time the
    // screen is dismissed.
    model.agreeLocationTerms()
    onClickClose()
}
