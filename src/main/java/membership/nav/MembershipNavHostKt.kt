/*
 * Builds the membership navigation host, which starts on the loading route, registers four routes
 * keyed by MembershipNavRoute tags and turns off every transition animation. The caller owns the
 * NavHostController, which moves between routes, and the LazyListState, which only the main route
 * uses. Because that state is created outside the graph, the main screen's scroll position
 * survives when it is left and shown again.
 */
package membership.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.pririnor.payapp.feature.membership.ui.compose.main.MainMembershipScreen
import com.pririnor.payapp.feature.membership.ui.compose.navigation.MembershipNavRoute

@Composable
fun MembershipNavHost(
    navController: NavHostController,
    mainLazyListState: LazyListState
) {
    NavHost(
        navController = navController,
        startDestination = MembershipNavRoute.LOADING.tag,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() },
        popEnterTransition = { popEnterTransition() },
        popExitTransition = { popExitTransition() },
        builder = { addRoutes(mainLazyListState) }
    )
}

/**
 * All four transitions return None, so route changes swap content at once.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition =
    EnterTransition.None

private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition =
    ExitTransition.None

private fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition =
    EnterTransition.None

private fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition =
    ExitTransition.None

/**
 * Adds one destination per tag; routes are matched by string, so two equal tags would collide.
 */
private fun NavGraphBuilder.addRoutes(
    mainLazyListState: LazyListState
) {
    composable(
        route = MembershipNavRoute.EMPTY.tag,
        content = MembershipNavComposables.emptyRouteContent
    )

    composable(
        route = MembershipNavRoute.LOADING.tag,
        content = MembershipNavComposables.loadingRouteContent
    )

    composable(
        route = MembershipNavRoute.ERROR.tag,
        content = MembershipNavComposables.errorRouteContent
    )

    // Needs a fresh lambda that captures the list state, because unlike the other routes it takes
    // an argument.
    composable(
        route = MembershipNavRoute.MAIN.tag,
        content = { mainRouteContent(mainLazyListState) }
    )
}

/**
 * Passes the caller's state through without change, so scrolling is kept outside the back-stack
 * entry.
 */
@Composable
private fun mainRouteContent(
    state: LazyListState
) {
    MainMembershipScreen(
        lazyListState = state
    )
}
