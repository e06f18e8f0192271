/*
 * The check reads the swipe help flag from the payment preferences and, on the first pass, adjusts
 * the banner client, stores the flag as false and opens the help sheet in the fragment's child
 * fragment manager.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import androidx.core.content.edit
import dialogs.FragmentDialogs
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.mst.MstSwipeHelpBottomSheetFragment

// Shows the swipe help sheet only while the preference flag is still set, then clears it.
internal fun onReadyCheck(
  repository: PaymentPreferencesRepository,
  handler: MstPaymentsDetailUiHandler,
) {
    val edit = repository.preferences()
    // A missing key reads as true, so the branch runs on the first call after the preference is
    // created.
    val keyMstSwipeHelp = edit.getBoolean("key_mst_swipe_help", true)
    if (keyMstSwipeHelp) {
        // The banner is hidden, and its view model is enabled and then refreshed.
        handler.dependencies.bannerClient.apply {
            this.showBanner = false
            this.viewModel.apply {
                this.isEnabled = true
                refresh()
            }
        }
        // The flag is stored before the sheet opens, so later calls skip this block even if the
        // sheet is dismissed; edit() uses apply() by default, so the write is asynchronous.
        repository.preferences().edit {
            putBoolean("key_mst_swipe_help", false)
        }
        FragmentDialogs.show(
            MstSwipeHelpBottomSheetFragment(),
            handler.fragment.childFragmentManager,
            "TagMstSwipeHelpBottomSheetFragment",
        )
    }
}
