/*
 * Shows the loading placeholder screen in the membership tab while the membership list first
 * loads. It holds no state and reads no view model.
 */
package com.pririnor.payapp.feature.membership.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.membership.loading.LoadingMembershipScreen
import com.pririnor.payapp.common.compose.PayAppTheme

/**
 * The membership tab's page while the list is first loading.
 */
class MembershipProgressFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition lasts until the view tree's lifecycle owner is destroyed, so it is
            // torn down with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PayAppTheme {
                    LoadingMembershipScreen()
                }
            }
        }
    }
}
