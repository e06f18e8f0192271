/*
 * Holds the content for the membership empty, loading and error routes; each ignores its animation
 * scope and back-stack entry and draws one fixed screen.
 */
package membership.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.membership.loading.LoadingMembershipScreen
import membership.error.ErrorMembershipScreen
import ui.membership.empty.EmptyMembershipScreen

object MembershipNavComposables {

    /**
     * Stored as lambdas of the exact type a destination's content takes, so the graph builder
     * passes them straight in and the same instance serves every build.
     */
    val emptyRouteContent: @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit = { _, _ -> emptyRouteScreen() }

    val loadingRouteContent: @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit = { _, _ -> loadingRouteScreen() }

    val errorRouteContent: @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit = { _, _ -> errorRouteScreen() }

    /**
     * These wrappers take no arguments, so none of the three screens receives anything from its
     * route.
     */
    @Composable
    fun emptyRouteScreen() {
        EmptyMembershipScreen()
    }

    @Composable
    fun loadingRouteScreen() {
        LoadingMembershipScreen()
    }

    @Composable
    fun errorRouteScreen() {
        ErrorMembershipScreen()
    }
}
