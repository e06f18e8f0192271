/*
 * Draws the pocket money card in three states: an error card with a retry button, a loading card
 * and a retrying card. Each one draws the same rounded, padded card background with
 * PocketMoneyHeader on top, and only the body below it changes. The error card maps the throwable
 * to a WalletErrorState once and passes that same state to ErrorScreen and to reportAndRetry, so
 * the error shown and the click event logged always match. On retry, control goes from the button
 * to the analytics event and then to the caller's onClick.
 */
package com.pririnor.payapp.feature.wallet.ui.pocketmoney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import androidx.compose.ui.tooling.preview.Preview

import app.analytics2.Analytics

import com.pririnor.payapp.common.compose.ErrorScreen
import com.pririnor.payapp.common.compose.payAppLoadingLottieAnimation
import com.pririnor.payapp.common.compose.RetryingScreen
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletErrorState

import java.io.IOException

/**
 * The state is worked out again on every recomposition. For example, a SocketTimeoutException is
 * an IOException subclass and gives NetworkUnavailableError, while an IllegalStateException gives
 * TemporaryError.
 */
@Composable
fun PocketMoneyErrorScreen(
    throwable: Throwable,
    onClick: () -> Unit
) {
    // I/O failures are shown as network errors, everything else as API errors
    val state = if (throwable is IOException) WalletErrorState.NetworkUnavailableError else WalletErrorState.TemporaryError
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.pocket_money_card_height))
            .background(
                color = colorResource(id = R.color.pocket_money_card_background),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PocketMoneyHeader()
        // ErrorScreen fills the height left below the header inside the fixed-height card, and all
        // four of its resources come from one state object.
        ErrorScreen(
            modifier = Modifier.fillMaxHeight(),
            animationRes = state.rawResId,
            titleRes = state.titleResId,
            descriptionRes = state.descResId,
            buttonRes = state.buttonLabelResId,
            onRetryButtonClick = { reportAndRetry(state, onClick) }
        )
    }
}

// Logs the retry click for the given error type, then retries
private fun reportAndRetry(
    errorState: WalletErrorState,
    onClick: () -> Unit
) {
    // The when has only two outcomes: NetworkUnavailableError logs the network retry event, and
    // every other state, TemporaryError included, logs the API retry event.
    Analytics.sendSimpleNClickEvent(
        when (errorState) {
            is WalletErrorState.NetworkUnavailableError -> "Mpayapp.youthmain/asset.networkretry"
            else -> "Mpayapp.youthmain/asset.apiretry"
        }
    )

    // onClick runs only after sendSimpleNClickEvent returns, so if that call throws, the retry is
    // not reached.
    onClick()
}

/**
 * This card takes no arguments, so the preview can render it, and its height comes from its own
 * in-progress dimension rather than the shared card height.
 */
@Preview
@Composable
fun PocketMoneyInProgressScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.pocket_money_in_progress_card_height))
            .background(
                color = colorResource(id = R.color.pocket_money_card_background),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PocketMoneyHeader()

        // The Box fills the space left under the header, so the animation is centred in that area.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            payAppLoadingLottieAnimation()
        }
    }
}

@Composable
fun PocketMoneyRetryingScreen() {
    // This card uses the same height dimension as the error card, so moving from error to retrying
    // keeps the card the same size.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.pocket_money_card_height))
            .background(
                color = colorResource(id = R.color.pocket_money_card_background),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PocketMoneyHeader()

        RetryingScreen(modifier = Modifier.fillMaxHeight())
    }
}
