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

import annotations.PreviewLabel

import clicklog.ClickLogger

import com.pririnor.payapp.common.compose.ErrorView
import com.pririnor.payapp.common.compose.LoadingIndicator
import com.pririnor.payapp.common.compose.RetryingView
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.ErrorState

import java.io.IOException

/**
 * Any IOException subtype, such as a socket timeout, counts as a network error. ErrorView images,
 * texts, button label and the retry log label all follow from this single state.
 */
@Composable
fun PocketMoneyErrorScreen(
    throwable: Throwable,
    onClick: () -> Unit
) {
    // I/O failures are shown as network errors, everything else as API errors
    val state = if (throwable is IOException) ErrorState.Network else ErrorState.Api
    // Same dimen as the retrying card, so switching between error and retrying keeps the card the
    // same height.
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
        // Column measures the header first, so fillMaxHeight here takes only the height left below
        // it.
        ErrorView(
            modifier = Modifier.fillMaxHeight(),
            lottieRes = state.rawResId,
            title = state.titleResId,
            desc = state.descResId,
            buttonLabel = state.buttonLabelResId,
            onClick = { reportAndRetry(state, onClick) }
        )
    }
}

// Logs the retry click for the given error type, then retries
private fun reportAndRetry(
    errorState: ErrorState,
    onClick: () -> Unit
) {
    // Only Network logs "networkretry". Any other ErrorState falls to "apiretry".
    ClickLogger.send(
        when (errorState) {
            is ErrorState.Network -> "Mpayapp.youthmain/asset.networkretry"
            else -> "Mpayapp.youthmain/asset.apiretry"
        }
    )

    // Runs after the log is sent, so each click is logged before the retry starts.
    onClick()
}

@PreviewLabel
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

        // Fills the card below the header and centres the indicator in that space.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }
    }
}

@Composable
fun PocketMoneyRetryingScreen() {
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

        RetryingView(modifier = Modifier.fillMaxHeight())
    }
}
