/*
 * Builds the navigation graph for the VelsaTro request flow, mapping each VelsaTroRoute
 * description (plus one literal route) to the composable that draws it. The caller owns all state
 * and action objects; this function holds none of its own and only forwards them into the route
 * lambdas. Which screen shows is decided solely by calls the caller makes on navHostController
 * with matching route strings.
 */
package app.velsatro.route

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroApiErrorScreen
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroInputAmountScreen
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroRequestFinishedScreen
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroSelectMessageScreen
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroSplitAmountScreen
import app.velsatro.VelsaTroGlobalScreenActions
import app.velsatro.VelsaTroInputScreenActions
import app.velsatro.VelsaTroRequestFinishedActions
import app.velsatro.VelsaTroSelectMessageActions
import app.velsatro.SplitAmountScreenActions
import velsatro.VelsaTroFriendAmount
import velsatro.VelsaTroMessage
import velsatro.VelsaTroMessageCard
import velsatro.VelsaTroRawAmount
import velsatro.VelsaTroRequestFinished
import velsatro.VelsaTroRecentlyPaymentState

/**
 * The route lambdas read the parameters directly, with no remember or copy in between. When the
 * caller passes a new list or state object, the route on screen recomposes with it.
 */
@Composable
fun VelsaTroNavHost(
    navHostController: NavHostController,
    rawAmount: VelsaTroRawAmount,
    recentlyPaymentUiState: VelsaTroRecentlyPaymentState,
    splitAmountList: List<VelsaTroFriendAmount>,
    messageCardList: List<VelsaTroMessageCard>,
    currentMessage: VelsaTroMessage,
    velsaTroRequestFinished: VelsaTroRequestFinished,
    velsaTroGlobalScreenActions: VelsaTroGlobalScreenActions,
    velsaTroInputScreenActions: VelsaTroInputScreenActions,
    velsaTroSplitScreenActions: SplitAmountScreenActions,
    velsaTroSelectMessageActions: VelsaTroSelectMessageActions,
    velsaTroRequestFinishedActions: VelsaTroRequestFinishedActions,

    ) {
    // The graph opens on None. Its description string is the start destination, so any real screen
    // appears only after the caller navigates away from it.
    val startRoute = VelsaTroRoute.None
    // Transitions are switched off for the whole graph, so routes swap with no default animation.
    // Per-route content comes from VelsaTroNavAnimations.
    NavHost(
        navController = navHostController,
        startDestination = startRoute.description,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        // The None and FriendList routes take a prebuilt content lambda from
        // VelsaTroNavAnimations, so none of this function's parameters reach them.
        composable(
            route = VelsaTroRoute.None.description,
            content = VelsaTroNavAnimations.noneContent(),
        )

        composable(
            route = VelsaTroRoute.FriendList.description,
            content = VelsaTroNavAnimations.friendListContent(),
        )

        composable(
            route = VelsaTroRoute.InputAmount.description,
        ) {
            // The amount entry screen is the only route given recentlyPaymentUiState. Its input
            // actions are separate from the shared global actions.
            VelsaTroInputAmountScreen(
                rawAmount = rawAmount,
                recentlyPaymentUiState = recentlyPaymentUiState,
                velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
                velsaTroInputScreenActions = velsaTroInputScreenActions,
            )
        }

        // The loading routes get none of this function's state. Their content comes only from
        // VelsaTroNavAnimations.
        composable(
            route = VelsaTroRoute.SplitAmountLoading.description,
            content = VelsaTroNavAnimations.splitAmountLoadingContent(),
        )

        composable(
            route = VelsaTroRoute.SplitAmount.description,
        ) {
            // This screen receives the same rawAmount object as InputAmount. It therefore shows
            // whatever amount the caller currently holds, next to the per-friend split list.
            VelsaTroSplitAmountScreen(
                rawAmount = rawAmount,
                splitAmountList = splitAmountList,
                velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
                velsaTroSplitScreenActions = velsaTroSplitScreenActions,
            )
        }

        composable(
            route = VelsaTroRoute.SelectMessageLoading.description,
            content = VelsaTroNavAnimations.selectMessageLoadingContent(),
        )

        composable(
            route = VelsaTroRoute.SelectMessage.description,
        ) {
            // The message screen gets the chosen currentMessage and the full messageCardList.
            // Picking a card goes out through velsaTroSelectMessageActions, and the new value
            // comes back only when the caller passes a different currentMessage.
            VelsaTroSelectMessageScreen(
                currentMessage = currentMessage,
                messageCardList = messageCardList,
                velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
                velsaTroSelectMessageActions = velsaTroSelectMessageActions,
            )
        }

        composable(
            route = VelsaTroRoute.RequestFinishedLoading.description,
            content = VelsaTroNavAnimations.requestFinishedLoadingContent(),
        )

        composable(
            route = VelsaTroRoute.RequestFinished.description,
        ) {
            // isReferredToWallet is false on this route. The RequestDeleted route below passes
            // true, with every other argument unchanged.
            VelsaTroRequestFinishedScreen(
                isReferredToWallet = false,
                velsaTroRequestFinished = velsaTroRequestFinished,
                velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
                velsaTroRequestFinishedActions = velsaTroRequestFinishedActions,
            )
        }

        composable(
            route = VelsaTroRoute.RequestDeleted.description,
        ) {
            // RequestFinished and RequestDeleted share one screen and one velsaTroRequestFinished
            // value. Only isReferredToWallet tells the two apart.
            VelsaTroRequestFinishedScreen(
                isReferredToWallet = true,
                velsaTroRequestFinished = velsaTroRequestFinished,
                velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
                velsaTroRequestFinishedActions = velsaTroRequestFinishedActions,
            )
        }

        // This route is a literal string rather than a VelsaTroRoute description, so navigating to
        // it needs exactly "VelsaTroApiError". It shows the same screen as ApiErrorWithCloseButton
        // below.
        composable(
            route = "VelsaTroApiError",
        ) {
            // The only thing this screen receives is the global actions, so it renders the same
            // way however the flow got here.
            VelsaTroApiErrorScreen(
                velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
            )
        }

        composable(
            route = VelsaTroRoute.ApiErrorWithCloseButton.description,
        ) {
            // ApiErrorWithCloseButton takes its route string from VelsaTroRoute, unlike the
            // literal route above. Both call VelsaTroApiErrorScreen with identical arguments, so
            // either route string leads to the same screen.
            VelsaTroApiErrorScreen(
                velsaTroGlobalScreenActions = velsaTroGlobalScreenActions,
            )
        }
    }
}
