/*
 * Shows a wallet card whose content and height follow the state collected from BranoRelViewModel.
 * The state's height drives an animated container height, and its tag picks the NavHost
 * destination, which is reached by clearing the back stack each time the state changes. Separate
 * effects bind a fraud-check helper to the hosting activity and fragment, start watching refresh
 * and dialog-dismiss events, and refresh on each resume. Fade-ins depend on the state's
 * isInteractive flag and fade-outs on its isCloseable flag; pop transitions are always disabled.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import analytics.ClickLogger
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.auth.AuthBiometricsProvider
import com.pririnor.payapp.common.compose.ExtendedLifecycleResumedEffect
import com.pririnor.payapp.feature.wallet.ui.branorel.balance.BalanceScreen
import com.pririnor.payapp.feature.wallet.ui.branorel.error.BranoRelErrorScreen
import com.pririnor.payapp.feature.wallet.ui.support.LocalFragment
import app.branorel.guide.BranoRelGuideBannerScreen

/** 포인트머니 진입 Composable. 로딩/가상계좌 대상별 화면 분기 */
@Composable
public fun BranoRelScreen(
    viewModel: BranoRelViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background arrive on return.
    val branoRelScreenUiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navController = rememberNavController()
    // Because the easing's second control point has y = 1.5, the height overshoots its target
    // briefly before settling, both when growing and when shrinking.
    val bannerHeight by (
        animateDpAsState(
            targetValue = (branoRelScreenUiState).height.dp,
            animationSpec = branoRelTween(),
        )
    )

    BindFdsHelperLaunchedEffect(viewModel)
    RefreshResumeEventEffect(viewModel)
    RefreshAllEventEffect(viewModel)
    DialogDismissEventEffect(viewModel)

    // The outer box takes the animated height while the inner box keeps the content at its natural
    // height, centered, so the content does not stretch during the animation.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(bannerHeight),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.Center,
        ) {
            BranoRelNavHost(
                navController = navController,
                viewModel = viewModel,
                uiState = (branoRelScreenUiState),
            )
        }
    }
    // Keyed on the whole state, so a change in any field, not only tag, runs the navigation again.
    LaunchedEffect(branoRelScreenUiState) {
        // Replace the whole back stack with the destination of the current state
        navController.navigate((branoRelScreenUiState).tag) {
            popUpTo(navController.graph.id) {
                inclusive = true
            }
        }
    }
}

@Composable
private fun BindFdsHelperLaunchedEffect(viewModel: BranoRelViewModel) {
    val current = LocalActivity.current
    // A crypto provider exists only when the hosting activity implements AuthBiometricsProvider;
    // otherwise authKeypad is null and the helper is not bound.
    val biometricsProvider = (current as? AuthBiometricsProvider)
    val authKeypad = biometricsProvider?.getCryptoProvider()
    val fragment = LocalFragment.current
    // isDone is true only when the returned intent carries extra_result equal to "success"; a
    // cancel or a missing intent reports false.
    val walletFdsArsResultLauncher =
        rememberLauncherForActivityResult(
            contract =
                ActivityResultContracts
                    .StartActivityForResult(),
        ) { result: ActivityResult ->
            val isDone =
                result.data?.getStringExtra(
                    "extra_result",
                ) ==
                    "success"
            viewModel.onFdsArsResult(isDone)
        }

    // Runs once per entry into composition with the fragment and keypad read at that time, so if
    // either is null then, binding does not happen later even if it becomes available.
    LaunchedEffect(Unit) {
        if (fragment == null) return@LaunchedEffect
        if (authKeypad == null) return@LaunchedEffect

        viewModel.bindFdsHelper(
            fragment,
            authKeypad,
            walletFdsArsResultLauncher,
        )
    }
}

@Composable
private fun RefreshAllEventEffect(viewModel: BranoRelViewModel) {
    // The two calls run one after the other in a single coroutine, so the refresh observer starts
    // only after observeRefreshAllEvent returns.
    LaunchedEffect(Unit) {
        viewModel.observeRefreshAllEvent()
        viewModel.observeRefreshEvent()
    }
}

@Composable
private fun RefreshResumeEventEffect(viewModel: BranoRelViewModel) {
    ExtendedLifecycleResumedEffect(
        Unit,
    ) {
        onResume {
            viewModel.refreshOnResume()
            viewModel.updateVirtualAccountIssuance()
        }
        onPause {
            // On pause the issuance status is updated only while it is IDLE; every other status is
            // left as it is.
            val issuanceState = viewModel.virtualAccountIssuanceState.value
            when (issuanceState) {
                VirtualAccountIssuanceState.IDLE -> viewModel.updateVirtualAccountIssuance()
                else -> Unit
            }
        }
    }
}

@Composable
private fun BranoRelNavHost(
    navController: androidx.navigation.NavHostController,
    viewModel: BranoRelViewModel,
    uiState: BranoRelState,
) {
    // The host always starts on the loading route, and the effect in BranoRelScreen then moves it
    // to the route of the current state.
    val startDestination = BranoRelState.LoadingState.tag
    NavHost(
        navController = navController,
        startDestination = startDestination,
        contentAlignment = Alignment.Center,
        enterTransition = { navEnterTransition(uiState, this) },
        exitTransition = { navExitTransition(uiState, this) },
        popEnterTransition = { emptyEnterTransition(this) },
        popExitTransition = { emptyExitTransition(this) },
        builder = { buildNavGraph(viewModel, uiState, this) },
    )
}

private fun navEnterTransition(
    uiState: BranoRelState,
    scope: AnimatedContentTransitionScope<*>,
): EnterTransition =
    with(scope) {
        // For example, a state with isInteractive true fades in over 600 ms with the overshooting
        // curve, and any other state appears at once.
        if ((uiState).isInteractive) {
            fadeIn(animationSpec = branoRelTween())
        } else {
            EnterTransition.None
        }
    }

private fun navExitTransition(
    uiState: BranoRelState,
    scope: AnimatedContentTransitionScope<*>,
): ExitTransition =
    with(scope) {
        if ((uiState).isCloseable) {
            fadeOut(animationSpec = branoRelTween())
        } else {
            ExitTransition.None
        }
    }

/**
 * Pop transitions never animate, because state changes reach the host only as forward navigation.
 */
private fun emptyEnterTransition(scope: AnimatedContentTransitionScope<*>): EnterTransition =
    with(scope) { EnterTransition.None }

private fun emptyExitTransition(scope: AnimatedContentTransitionScope<*>): ExitTransition =
    with(scope) { ExitTransition.None }

/**
 * Route names must equal the tags the states report, since the screen navigates by tag and
 * Navigation throws for a route that is not in the graph.
 */
private fun buildNavGraph(
    viewModel: BranoRelViewModel,
    uiState: BranoRelState,
    navBuilder: NavGraphBuilder,
) {
    // Loading shows the card's skeleton.
    navBuilder.composable(BranoRelState.LoadingState.TAG, content = BranoRelScreenComposables.BranoRelScreenLambda)
    navBuilder.composable("BranoRelGuideBanner") {
        BranoRelGuideBanner(
            viewModel = viewModel,
        )
    }

    navBuilder.composable("BranoRelError") {
        BranoRelErrorContent(
            uiState = uiState,
            viewModel = viewModel,
        )
    }
    navBuilder.composable("BranoRelBalance") {
        BranoRelBalanceContent(
            viewModel = viewModel,
        )
    }
}

@Composable
private fun BranoRelGuideBanner(viewModel: BranoRelViewModel) {
    // Each callback logs its click id first and then calls the view model.
    BranoRelGuideBannerScreen(
        onCloseClick = {
            ClickLogger.sendClick("Mpayapp.youthmain/accountbanner.close")
            viewModel.setAccountBannerClosed(true)
        },
        onIssueClick = {
            ClickLogger.sendClick("Mpayapp.youthmain/accountbanner.getaccount")
            viewModel.issueVirtualAccount()
        },
        onGuideClick = {
            ClickLogger.sendClick("Mpayapp.youthmain/accountbanner.info")
            viewModel.showAccountBannerInfo()
        },
        viewModel = viewModel,
    )
}

@Composable
private fun BranoRelErrorContent(
    uiState: BranoRelState,
    viewModel: BranoRelViewModel,
) {
    // Renders nothing whenever the state passed in is not an ErrorState.
    val errorState = (uiState) as? BranoRelState.ErrorState ?: return
    // Closing the error reloads the data instead of hiding the card, so the state moves on and the
    // host navigates to that state's route.
    BranoRelErrorScreen(
        error = errorState.error,
        onCloseClick = {
            viewModel.loadBranoRel()
        },
    )
}

@Composable
private fun BranoRelBalanceContent(viewModel: BranoRelViewModel) {
    BalanceScreen(
        viewModel = viewModel,
    )
}

@Composable
private fun DialogDismissEventEffect(viewModel: BranoRelViewModel) {
    // Started once per entry into composition, so the dismiss observer is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.observeDialogDismissEvent()
    }
}

/** Overshooting tween shared by the banner height animation and the screen transitions. */
private fun <T> branoRelTween(duration: Int = 600): TweenSpec<T> =
    tween(
        durationMillis = duration,
        easing = CubicBezierEasing(0.34f, 1.5f, 0.54f, 1.0f),
    )
