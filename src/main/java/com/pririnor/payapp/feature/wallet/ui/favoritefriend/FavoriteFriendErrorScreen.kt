/*
 * Draws the favorite-friend card in three states: error, loading and retrying. Each state is a
 * fixed-height column with the same background color, 12dp rounded corners and padding, and
 * FavoriteFriendHeader always sits on top. Only the body below the header changes. The error card
 * turns the throwable into a WalletErrorState, which supplies the animation and text resources. On
 * retry it sends an analytics click event, then calls the caller's callback.
 */
package com.pririnor.payapp.feature.wallet.ui.favoritefriend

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

import com.pririnor.payapp.common.compose.ErrorScreen
import com.pririnor.payapp.common.compose.payAppLoadingLottieAnimation
import com.pririnor.payapp.common.compose.RetryingScreen
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletErrorState

import app.analytics2.Analytics

import java.io.IOException

@Composable
internal fun FavoriteFriendErrorScreen(
    throwable: Throwable,
    onClick: () -> Unit,
) {
    // Any IOException, including its subclasses, maps to the network-unavailable state; every
    // other throwable, such as an IllegalStateException, maps to the temporary error.
    val errorState = when (throwable) {
        is IOException -> WalletErrorState.NetworkUnavailableError
        else -> WalletErrorState.TemporaryError
    }

    // Uses the same height dimension as the retrying card, so switching from error to retrying
    // keeps the card the same size.
    Column(
        modifier = Modifier.fillMaxWidth()
            .height(dimensionResource(R.dimen.favorite_friend_card_height))
            .background(colorResource(R.color.favorite_friend_card_background), RoundedCornerShape(12.dp))
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FavoriteFriendHeader()
        // fillMaxHeight lets the error body take the height left below the header inside the
        // fixed-height column.
        ErrorScreen(
            modifier = Modifier.fillMaxHeight(),
            animationRes = errorState.rawResId,
            titleRes = errorState.titleResId,
            descriptionRes = errorState.descResId,
            buttonRes = errorState.buttonLabelResId,
            onRetryButtonClick = {
                Analytics.sendSimpleNClickEvent(
                    if (errorState is WalletErrorState.NetworkUnavailableError) {
                        "Mpayapp.youthmain/favorite.networkretry"
                    } else {
                        "Mpayapp.youthmain/favorite.apiretry"
                    },
                )
                onClick.invoke()
            },
        )
    }
}

@Composable
internal fun FavoriteFriendInProgressScreen() {
    // This card uses its own in-progress height dimension rather than the one shared by the error
    // and retrying cards.
    Column(
        modifier = Modifier.fillMaxWidth()
            .height(dimensionResource(R.dimen.favorite_friend_in_progress_card_height))
            .background(colorResource(R.color.favorite_friend_card_background), RoundedCornerShape(12.dp))
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FavoriteFriendHeader()
        // The Box fills the space below the header so the loading animation is centered in it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            payAppLoadingLottieAnimation()
        }
    }
}

@Composable
internal fun FavoriteFriendRetryingScreen() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .height(dimensionResource(R.dimen.favorite_friend_card_height))
            .background(colorResource(R.color.favorite_friend_card_background), RoundedCornerShape(12.dp))
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FavoriteFriendHeader()
        RetryingScreen(modifier = Modifier.fillMaxHeight())
    }
}
