/*
 * Draws a rounded wallet card for family payment, choosing the layout from the view model's
 * uiState and the flags on its FamilyPaymentUserInfo. The entry composable collects uiState and
 * refreshOnResume, calls load once, and on each resume refreshes and clears the flag when it is
 * set. It draws nothing unless data.isSubscribed is true. Otherwise the sync state picks the card:
 * Idle picks one of two content layouts by isDeactivated, Error picks an error card with retry,
 * and InProgress or InRetrying pick a skeleton or a progress card. Each tappable header, row or
 * button sends a click event before calling openEndUrl.
 */
package com.pririnor.payapp.feature.wallet.ui.familypayment

import app.analytics2.Analytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pririnor.payapp.common.compose.ErrorScreen
import com.pririnor.payapp.common.compose.RetryingScreen
import com.pririnor.payapp.common.compose.payAppLoadingLottieAnimation
import com.pririnor.payapp.common.compose.payTextStyle14
import com.pririnor.payapp.common.compose.payTextStyle16
import com.pririnor.payapp.common.compose.payTextStyle18
import com.pririnor.payapp.common.extension.noRipple
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.feature.wallet.core.domain.entity.FamilyPaymentSubscribeType
import com.pririnor.payapp.feature.wallet.ui.R
import com.pririnor.payapp.feature.wallet.ui.common.WalletErrorState
import com.pririnor.payapp.feature.wallet.ui.common.WalletModuleHeader
import com.pririnor.payapp.feature.wallet.ui.common.WalletModuleSkeleton
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import app.ui.button.BoxButton
import velsatro.FamilyPaymentUserInfo
import java.io.IOException

/**
 * Entry point, which gets its view model from Hilt by default. Each branch below delegates to one
 * private card, and the lambdas route the cards' clicks back to openEndUrl or to fetch with RETRY.
 */
@Composable
internal fun FamilyPaymentScreen(viewModel: FamilyPaymentViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Collected with lifecycle awareness, so the flag only updates while the screen is at least
    // started. It is read inside the resume callback, so each resume sees the current value.
    val resume by viewModel.refreshOnResume.collectAsStateWithLifecycle()
    // Refreshes the data on resume when the view model asked for it
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (resume) {
            viewModel.refresh()
            // Clearing the flag after refreshing means later resumes skip the refresh until the
            // view model sets the flag again.
            viewModel.resetRefreshOnResume()
        }
    }
    // Keyed on Unit, so load runs once when this composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.load() }

    val familyPaymentUserInfo = uiState.data
    // With isSubscribed false the function emits no UI at all, whatever the sync state is.
    if (familyPaymentUserInfo.isSubscribed) {
        when (val syncState = uiState.syncState) {
            SyncState.Idle -> {
                // A true isDeactivated selects the row layout with icon and two one-line texts. A
                // false one selects the centred image layout whose button is labelled with
                // displaySubscriptionStatus.
                if (familyPaymentUserInfo.isDeactivated) {
                    FamilyPaymentSubscribedScreen(familyPaymentUserInfo, { viewModel.openEndUrl() })
                } else {
                    FamilyPaymentUnSubscribedScreen(familyPaymentUserInfo, { viewModel.openEndUrl() })
                }
            }

            is SyncState.Error -> FamilyPaymentErrorScreen(
                syncState.throwable,
                { viewModel.fetch(FamilyPaymentViewModel.ProgressType.RETRY) },
                { viewModel.openEndUrl() },
            )

            // Comparing with DEFAULT tells a load with no data yet from a reload. For example, the
            // first load shows the skeleton, while a later refresh keeps a card at
            // family_payment_progress_height with the loading animation.
            SyncState.InProgress -> {
                if (familyPaymentUserInfo == FamilyPaymentUserInfo.DEFAULT) {
                    WalletModuleSkeleton()
                } else {
                    FamilyPaymentProgressScreen(isSubscribed = false)
                }
            }

            is SyncState.InRetrying -> {
                // Retrying uses family_payment_error_height, the same height as the error card, so
                // the card keeps its size when going from the error state to retrying.
                FamilyPaymentProgressScreen(isSubscribed = true)
            }
        }
    }
}

/**
 * Row layout: header, then a tappable row with a 44dp icon beside the status text and the payment
 * guide text.
 */
@Composable
private fun FamilyPaymentSubscribedScreen(
    familyPaymentUserInfo: FamilyPaymentUserInfo,
    openEndUrl: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.wallet_module_background), RoundedCornerShape(12.dp)),
    ) {
        Column(modifier = Modifier.padding(18.dp)) {
            WalletModuleHeader(R.string.payapp_familypayment_title, onClickHeader = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/family.title")
                openEndUrl()
            })

            Spacer(modifier = Modifier.height(18.dp))

            // The whole row is tappable without a ripple. It sends the "family.state" click code,
            // while the header sends "family.title", so the two taps can be told apart.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .noRipple {
                        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/family.state")
                        openEndUrl()
                    },
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_family_payment),
                    contentDescription = null,
                    modifier = Modifier.size(44.dp),
                )

                Spacer(modifier = Modifier.width(12.dp))

                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                    // Both texts are capped at one line with an ellipsis, so long server strings
                    // are cut off rather than making the card taller.
                    Text(
                        text = familyPaymentUserInfo.displaySubscriptionStatus,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = payTextStyle16(colorResource(R.color.wallet_text_primary), FontWeight.Bold),
                    )

                    Spacer(modifier = Modifier.height(2.dp))

                    Text(
                        text = familyPaymentUserInfo.displayPaymentMethodGuide,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = payTextStyle14(colorResource(R.color.wallet_text_secondary), FontWeight.Medium),
                    )
                }
            }
        }
    }
}

/**
 * Preview with isDeactivated true, which matches the branch that selects this layout. The endUrl
 * is empty, and the click does nothing here.
 */
@Preview
@Composable
private fun FamilyPaymentSubscribedScreen_Preview() {
    FamilyPaymentSubscribedScreen(
        familyPaymentUserInfo = FamilyPaymentUserInfo(
            subscribeType = FamilyPaymentSubscribeType.MEMBER,
            isSubscribed = true,
            isPreApprovalEnabled = false,
            isDeactivated = true,
            preApprovalLimitAmount = 5_000,

            displaySubscriptionStatus = "멤버로 사용 중",

            displayPaymentMethodGuide = "월 30만원 한도로 자동 승인돼요",

            endUrl = "",
        ),
        openEndUrl = {},
    )
}

/**
 * Centred layout: header, start image, the guide text in a larger style, and a full-width tertiary
 * button.
 */
@Composable
private fun FamilyPaymentUnSubscribedScreen(
    familyPaymentUserInfo: FamilyPaymentUserInfo,
    openEndUrl: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.wallet_module_background), RoundedCornerShape(12.dp)),
    ) {
        Column(
            modifier = Modifier.padding(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            WalletModuleHeader(R.string.payapp_familypayment_title, onClickHeader = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/family.title")
                openEndUrl()
            })

            Spacer(modifier = Modifier.height(30.dp))

            Image(
                painter = painterResource(R.drawable.img_family_payment_start),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = familyPaymentUserInfo.displayPaymentMethodGuide,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = payTextStyle18(colorResource(R.color.wallet_text_primary), FontWeight.SemiBold),
            )

            Spacer(modifier = Modifier.height(30.dp))

            // The button label comes from displaySubscriptionStatus rather than a string resource,
            // so its wording is whatever the data carries.
            BoxButton(
                modifier = Modifier.fillMaxWidth(),
                size = WelriTecBoxButtonSize.LARGE,
                style = WelriTecButtonStyle.TERTIARY,
                text = familyPaymentUserInfo.displaySubscriptionStatus,
                onClick = {
                    Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/family.start")
                    openEndUrl()
                },
            )
        }
    }
}

@Composable
private fun FamilyPaymentErrorScreen(
    throwable: Throwable,
    onRetryButtonClick: () -> Unit,
    openEndUrl: () -> Unit,
) {
    // The error state and the analytics code are chosen together. An IOException or any subclass,
    // such as UnknownHostException or SocketTimeoutException, gives the network-unavailable state
    // and "networkretry". Any other throwable gives the temporary state and "apiretry".
    val (errorState, clickCode) = when (throwable) {

        is IOException -> WalletErrorState.NetworkUnavailableError to "Mpayapp.youthmain/family.networkretry"

        else -> WalletErrorState.TemporaryError to "Mpayapp.youthmain/family.apiretry"
    }
    // The fixed height from family_payment_error_height bounds the card. ErrorScreen's fillMaxSize
    // then fills only what is left under the header inside the 18dp padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.family_payment_error_height))
            .background(colorResource(R.color.wallet_module_background), RoundedCornerShape(12.dp))
            .padding(18.dp),
    ) {
        WalletModuleHeader(R.string.payapp_familypayment_title, onClickHeader = {
            Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/family.title")
            openEndUrl()
        })

        // Every resource comes from the chosen WalletErrorState. A retry click logs the matching
        // click code first and then runs the caller's retry, which fetches with
        // ProgressType.RETRY.
        ErrorScreen(
            modifier = Modifier.fillMaxSize(),
            animationRes = errorState.rawResId,
            titleRes = errorState.titleResId,
            descriptionRes = errorState.descResId,
            buttonRes = errorState.buttonLabelResId,
            onRetryButtonClick = {
                Analytics.sendSimpleNClickEvent(clickCode)
                onRetryButtonClick()
            },
        )
    }
}

/**
 * The flag picks both the height and the content. True gives the error-card height with
 * RetryingScreen, and false gives the progress height with a centred loading animation.
 */
@Composable
private fun FamilyPaymentProgressScreen(isSubscribed: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                if (isSubscribed) {
                    dimensionResource(R.dimen.family_payment_error_height)
                } else {
                    dimensionResource(R.dimen.family_payment_progress_height)
                },
            )
            .background(colorResource(R.color.wallet_module_background), RoundedCornerShape(12.dp))
            .padding(18.dp),
    ) {
        // No onClickHeader is passed here, unlike the other cards.
        WalletModuleHeader(R.string.payapp_familypayment_title)

        // The box stacks its children. The header sits at the top start, and the chosen progress
        // content is laid out over the same padded area.
        if (isSubscribed) {
            RetryingScreen(modifier = Modifier.fillMaxSize())
        } else {
            Box(modifier = Modifier.align(Alignment.Center)) {
                payAppLoadingLottieAnimation()
            }
        }
    }
}
