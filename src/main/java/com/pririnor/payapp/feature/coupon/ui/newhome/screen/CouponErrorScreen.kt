/*
 * Shows a full-screen coupon error view while the latest coupon sync has failed, and emits nothing
 * for any other sync state. The failure's throwable is mapped to animation, title, description and
 * button-label resources. The content is centered in the space above a full-width retry button
 * that asks the view model to refresh.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModel
import com.pririnor.payapp.feature.coupon.ui.newhome.error.CouponErrorScreenType
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize

import app.ui.button.BoxButtonRes
import coupon.ui.ErrorMapper
import coupon.ui.R
import coupon.error.ui.CouponErrorContent

/**
 * The whole UI state is collected but only its current sync state is read, so recomposition to a
 * non-error state removes this content.
 */
@Composable
fun CouponErrorScreen(viewModel: CouponNewHomeViewModel) {
    val uiState by viewModel.couponsStateFlow.collectAsStateWithLifecycle()

    val currentSyncState = uiState.currentSyncState

    if (currentSyncState is SyncState.Error) {
        // The mapper alone decides which resources describe this throwable; the screen uses the
        // result unchanged.
        val errorState = ErrorMapper.mapError(currentSyncState.throwable)
        Column(
            Modifier.fillMaxSize()
                .background(colorResource(R.color.coupon_error_background))
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp,
                ),
        ) {
            // Paired with the equal-weight spacer below to center the error content vertically in
            // the space above the button.
            Spacer(Modifier.weight(1f))
            CouponErrorContent(
                errorState.rawResId,
                errorState.titleResId,
                errorState.descResId,
                CouponErrorScreenType.FULL
            )

            Spacer(Modifier.weight(1f))

            val getSizeStyle = WelriTecBoxButtonSize.EXTRA_LARGE
            val getStyleStyle = WelriTecButtonStyle.PRIMARY_NEW_GREEN

            // Retry calls refreshCoupons with true; once the sync state leaves Error, this screen
            // stops drawing.
            BoxButtonRes(
                onClick = { viewModel.refreshCoupons(true) },
                size = getSizeStyle,
                style = getStyleStyle,
                text = errorState.buttonLabelResId,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
