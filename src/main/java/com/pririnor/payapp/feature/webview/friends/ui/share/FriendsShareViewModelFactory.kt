/*
 * Supplies the FriendsShareViewModel scoped to the activity, the same instance that fragments get
 * through activityViewModels.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import androidx.lifecycle.ViewModelProvider

internal class FriendsShareViewModelFactory(
    private val activity: FriendsShareActivity
) : () -> FriendsShareViewModel {
    override fun invoke() = with(activity) {
        ViewModelProvider(activity).get(FriendsShareViewModel::class.java)
    }
}
