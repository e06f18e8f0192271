/*
 * Shows a tappable rounded card on the coupon screen while location can't be used, choosing one of
 * two variants from a LocationAccessStatus. The entry composable emits nothing once access is
 * possible, and unagreed terms take precedence over the permission state. The permission card logs
 * an analytics click and then calls a caller-supplied callback. The terms card opens a terms
 * agreement dialog through the given FragmentManager, debounced by state held in a composed
 * modifier.
 */
package com.pririnor.payapp.feature.coupon.ui.location

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.analytics2.Analytics
import coupon.ui.R
import com.pririnor.payapp.common.app.location.LocationAccessStatus
import com.pririnor.payapp.common.app.location.support.LocationResult
import com.pririnor.payapp.common.app.location.support.LocationTermsAgreementState
import androidx.compose.ui.platform.LocalContext
import com.pririnor.payapp.common.compose.EmphasizedText
import com.pririnor.payapp.common.compose.payTextStyle15

/**
 * Callers can invoke this unconditionally, since it emits no UI when access is available.
 */
@Composable
internal fun LocationPermissionAndTermsNotAgreedContent(
    fragmentManager: FragmentManager,
    locationServiceStatus: LocationAccessStatus,
    requestLocationPermission: () -> Unit,
) {
    if (locationServiceStatus.isAccessible) return
    // Any terms state other than AGREED shows the terms card, so the permission card appears only
    // when terms are agreed but access is still not possible.
    if (locationServiceStatus.termsAgreement != LocationTermsAgreementState.AGREED) {
        LocationTermsNotAgreedContent(fragmentManager)
    } else {
        LocationPermissionDeniedContent(
            locationResult = locationServiceStatus.locationResult,
            requestLocationPermission = requestLocationPermission,
        )
    }
}

@Composable
internal fun LocationPermissionDeniedContent(
    locationResult: LocationResult,
    requestLocationPermission: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = colorResource(R.color.locationContentBackground), RoundedCornerShape(6.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .noRipple(requestLocationPermission),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Failure result selects the failure message, and every other LocationResult falls
            // back to the permission-denied message.
            val mainTextString = stringResource(
                if (locationResult == LocationResult.Failure)
                    R.string.locationFailedText
                else
                    R.string.locationPermissionDeniedText
            )
            // Both variants emphasize the same bold string, which differs from the surrounding
            // text only in colour.
            EmphasizedText(
                text = mainTextString,
                emphasizedText = stringResource(R.string.locationBoldText),
                defaultStyle = payTextStyle15(color = colorResource(R.color.locationContentText), fontWeight = FontWeight.Bold),
                emphasizedStyle = payTextStyle15(color = colorResource(R.color.locationContentBoldText), fontWeight = FontWeight.Bold),
            )
            // The weighted spacer takes the leftover row width, which pushes the icon to the end
            // edge whatever the text length.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.location_content_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = colorResource(R.color.locationContentIconTint), blendMode = BlendMode.SrcIn),
            )
        }
    }
}

/**
 * Taps here call no caller callback; the modifier shows the dialog itself.
 */
@Composable
internal fun LocationTermsNotAgreedContent(
    fragmentManager: FragmentManager,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = colorResource(R.color.locationContentBackground), RoundedCornerShape(6.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .noRippleWithSingleClick(fragmentManager),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EmphasizedText(
                text = stringResource(R.string.locationTermsNotAgreedText),
                emphasizedText = stringResource(R.string.locationBoldText),
                defaultStyle = payTextStyle15(color = colorResource(R.color.locationContentText), fontWeight = FontWeight.Bold),
                emphasizedStyle = payTextStyle15(color = colorResource(R.color.locationContentBoldText), fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.location_content_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = colorResource(R.color.locationContentIconTint), blendMode = BlendMode.SrcIn),
            )
        }
    }
}

/**
 * Makes the whole card clickable with no press indication, and sends the analytics event before
 * the callback runs.
 */
private fun Modifier.noRipple(
    onClick: () -> Unit
) = this.composed {
    // Remembering the source inside composed gives each card one interaction source that lasts
    // across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
    ) {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/domcpn.locacs")
        onClick()
    }
}

private fun Modifier.noRippleWithSingleClick(
    fragmentManager: FragmentManager,
) = this.composed {
    // Remembered per modifier instance. Starting at 0 lets the first tap pass, because the current
    // epoch time is far above 800.
    val lastTriedClickMillis = remember { mutableLongStateOf(0L) }
    // The context is read here, during composition, because the click lambda runs outside
    // composition where CompositionLocals can't be read.
    val context = LocalContext.current
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
    ) {
        // Ignore clicks that arrive within 800 ms of the last accepted one
        val now = System.currentTimeMillis()
        // Example: an accepted tap at 10,000 stores 10,000. A tap at 10,500 gives 500 and is
        // dropped, while one at 10,800 gives exactly 800 and opens the dialog again. Dropped taps
        // leave the timestamp unchanged, so the window is always measured from the last accepted
        // tap.
        if (now - lastTriedClickMillis.longValue >= 800L) {
            lastTriedClickMillis.longValue = now
            // The dialog gets a single terms entry keyed by the location-based constant and is
            // shown under the tag "locationAgreementDialog".
            NSTermsAgreementDialog.newInstance(
                title = context.getString(R.string.locationBoldText),
                agreeButton = context.getString(R.string.locationTermsAgreeButton),
                keyTermsAndTitleMap = listOf(
                    NSTermsAgreementDialog.ITEM_KEY_TERMS_LOCATION_BASED to context.getString(R.string.locationTermsTitle),
                ),
                isCustomAgreement = true,
            ).show(fragmentManager, "locationAgreementDialog")
        }
    }
}
