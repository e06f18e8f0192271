package app.velsatro.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroRequestFinishedLoadingScreen
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroSelectMessageLoadingScreen
import com.pririnor.payapp.feature.wallet.ui.velsatro.compose.VelsaTroSplitAmountLoadingScreen

/**
 * The content of the split-bill graph's routes that take none of the nav host's state: the empty
 * start and friend-list routes (the friend list is its own fragment over the dialog) and the three
 * loading skeletons.
 */
object VelsaTroNavAnimations {
    fun noneContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}

    fun friendListContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}

    fun splitAmountLoadingContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { VelsaTroSplitAmountLoadingScreen() }

    fun selectMessageLoadingContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { VelsaTroSelectMessageLoadingScreen() }

    fun requestFinishedLoadingContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { VelsaTroRequestFinishedLoadingScreen() }
}
