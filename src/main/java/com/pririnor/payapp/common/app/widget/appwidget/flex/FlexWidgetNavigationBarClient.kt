/*
 * Lets a fragment drive navigation bar state held in an activity-scoped view model. initViewModel
 * must run before any other call, because each method forwards to the lateinit viewModel and would
 * otherwise throw UninitializedPropertyAccessException.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import javax.inject.Inject
import navigation.BnbOptions
import gnb.GnbOptions

class FlexWidgetNavigationBarClient @Inject constructor() {

    lateinit var viewModel: FlexWidgetNavigationBarViewModel

    fun initViewModel(fragment: Fragment) {
        // Scoping to the activity means every fragment of that activity gets the same view model
        // instance.
        viewModel = ViewModelProvider(fragment.requireActivity()).get<FlexWidgetNavigationBarViewModel>()
    }

    /**
     * Each of these methods forwards one call to the view model and returns that call's result
     * unchanged.
     */
    fun showBottomBar() = viewModel.discardTop()

    fun hideBottomBar() = viewModel.startNavigating()

    fun showGlobalBar() = viewModel.stopNavigating()

    fun hideGlobalBar() = viewModel.restoreState()

    fun refreshNavigationBar() = viewModel.pushState()

    fun setBnbOptions(bnbOptions: BnbOptions) = viewModel.updateBnbOptions(bnbOptions)

    fun setGnbOptions(gnbOptions: GnbOptions) = viewModel.updateGnbOptions(gnbOptions)

    fun setUseBackButtonAsCloseButton(useBackButtonAsCloseButton: Boolean) = viewModel.updateUseBackAsClose(useBackButtonAsCloseButton)
}
