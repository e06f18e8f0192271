package com.pririnor.payapp.common.app.widget.appwidget.flex

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.layout.MainLayoutBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigation.BnbOptions

/**
 * Activity side of the flex widget's navigation bars: shows the state that the fragments set
 * through [FlexWidgetNavigationBarClient] on the activity's top and bottom bars, and answers the
 * activity's back handling.
 */
class FlexWidgetNavigationBarHost @Inject constructor() {

    private lateinit var viewModel: FlexWidgetNavigationBarViewModel

    fun bind(activity: FragmentActivity, binding: MainLayoutBinding) {
        // The same activity-scoped view model that the fragments' clients use.
        viewModel = ViewModelProvider(activity).get<FlexWidgetNavigationBarViewModel>()
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // While a navigation runs (the client's hideBottomBar, until showGlobalBar) both bars
                // are hidden.
                viewModel.state.combine(viewModel.navigating, ::Pair).collect { (state, navigating) ->
                    binding.gnbView.bind(state.gnbOptions)
                    binding.gnbView.isVisible = !navigating
                    binding.navBar.isVisible = !navigating && state.bnbOptions != BnbOptions.Gone
                }
            }
        }
    }

    /** The payment menu's page is the root: the saved states of the pages above it are dropped. */
    fun selectPaymentMenu() = viewModel.resetToRoot()

    /** No page was pushed over the root page. */
    fun isRoot(): Boolean = !viewModel.hasSavedState()

    /** A navigation runs (the global bar is hidden for it). */
    fun isOpen(): Boolean = viewModel.navigating.value

    fun close() = viewModel.stopNavigating()

    /** Back from a pushed page: the state saved when it was pushed comes back. */
    fun reset() = viewModel.restoreState()
}
